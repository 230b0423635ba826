package unnamed;

public final class ByteHolder {

    public ByteHolder(byte abyte0[])
    {
        data = abyte0;
        entries = abyte0;
    }

    public byte data[];
    // The same array under the name ChaseSprite reads a block's length by.
    public byte entries[];
}
