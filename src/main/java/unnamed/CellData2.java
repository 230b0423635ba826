package unnamed;

public final class CellData2
{
 
  
  public FrameHeader[] frames;
  public int id;
  public byte kind;
  public byte flags;
  public byte delay;
  public byte index;
  public short x;
  public short y;
  
 
  public CellData2() {
      delay = (byte)((byte)33 ^ (byte)32) ;
      index = (byte)((byte)147 ^ (byte)147) ;
  }


}
