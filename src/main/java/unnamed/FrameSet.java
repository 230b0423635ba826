/*
 * Parses a packed set of multi-part cells from a byte array in the constructor, then serves it to
 * callers. The data is a table of source rectangles, cells whose parts point into that table, a
 * byte array, eight or twelve ByteHolder blocks, and optional per-cell flags. drawTile cuts each
 * part of a cell from a caller-supplied image. getBlock and getEntry choose a block by column and
 * row through indexTable, and getDimensions returns a cell's two flags. A parse error is printed
 * and leaves in place whatever was read so far.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FrameSet
{

	private Vector cells;
	private Vector blocks;
	/**
	 * drawTile reads first and second as the source x and y, and third and fourth as the width and
	 * height.
	 */
	private ShortQuad frames[];
	private byte data[];
	private short initialFrame;
	private short minOffset;
	private String logTag;
	public byte topOffset;
	private static byte indexTable[][];

	/**
	 * A malformed stream still yields an object, filled only up to the read that failed.
	 */
	public FrameSet(byte data[], int extra)
	{
	    cells = new Vector();
	    blocks = new Vector();
	    logTag = TextDecoder.decode("");
	    topOffset = (byte)(8 ^ 8);
	    load(data);
	}

	private void load(byte abyte0[])
	{
	    byte infoByte = 5 ^ 5;
	    DataInputStream dis = null;
	    ByteArrayInputStream bais = null;
	    cells.removeAllElements();
	    blocks.removeAllElements();
	    try
	    {
	        bais = new ByteArrayInputStream(abyte0);
	        dis = new DataInputStream(bais);
	        // The count is a signed byte, so a count above 127 is negative, the allocation throws
	        // and parsing ends.
	        infoByte = dis.readByte();
	        frames = new ShortQuad[infoByte];
	        for(int i = 0x55 ^ 0x55; i < infoByte; i++)
	            frames[i] = new ShortQuad(dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte());

	        int maxBottom = -1000000;
	        int maxAbsY = 0x55 ^ 0x55;
	        short cellCount = dis.readShort();
	        for(int cellIndex = 0x37 ^ 0x37; cellIndex < cellCount; cellIndex++)
	        {
	            byte index = dis.readByte();
	            Vector newFrameVector = new Vector();
	            for(int partIndex = 0xC6 ^ 0xC6; partIndex < index; partIndex++)
	            {
	                // Each part is x, y and a frame index, then flip and layer. Cell 0's parts
	                // index frames right here, so a bad index in cell 0 ends the parse.
	                Cell newCell = new Cell(dis.readShort(), dis.readShort(), dis.readByte());
	                newCell.flip = dis.readByte();
	                newCell.layer = dis.readByte();
	                newFrameVector.addElement(newCell);
	                if(cellIndex == 0)
	                {
	                    if(maxBottom < newCell.y + frames[newCell.clip].fourth)
	                        maxBottom = newCell.y + frames[newCell.clip].fourth;
	                    if(maxAbsY < GeometryUtil.abs(newCell.y))
	                        maxAbsY = GeometryUtil.abs(newCell.y);
	                }
	            }

	            // 0x17 ^ 0xFFFFFFEC is -5. Parts at y -40 with height 20 end at -20, so topOffset
	            // becomes -20, while an end at -3 keeps 0. An empty cell 0 keeps the -1000000
	            // start, which the byte cast turns into -64.
	            if(cellIndex == 0 && maxBottom <= (0x17 ^ 0xFFFFFFEC))
	                topOffset = (byte)maxBottom;
	            cells.addElement(new VectorPair(newFrameVector, null));
	        }

	        // This is frame 0's width as drawTile reads it. With no frames this throws and parsing
	        // stops.
	        initialFrame = frames[0x37 ^ 0x37].third;
	        minOffset = (short)maxAbsY;
	        int k = dis.readShort();
	        // Shorts narrowed to bytes keep only the low 8 bits, so 300 is stored as 44.
	        data = new byte[k];
	        for(int j = 0x7F ^ 0x7F; j < k; j++)
	            data[j] = (byte)dis.readShort();

	        byte len;
	        
	        // Each block is a signed length byte followed by that many bytes. A length above 127
	        // is negative and throws.
	        byte bytes0[] = new byte[len = dis.readByte()];
	        dis.read(bytes0);
	        ByteHolder mapBlock0 = new ByteHolder(bytes0);
	        blocks.addElement(mapBlock0);
	        byte bytes1[] = new byte[len = dis.readByte()];
	        dis.read(bytes1);
	        ByteHolder mapBlock1 = new ByteHolder(bytes1);
	        blocks.addElement(mapBlock1);
	        byte bytes2[] = new byte[len = dis.readByte()];
	        dis.read(bytes2);
	        ByteHolder mapBlock2 = new ByteHolder(bytes2);
	        blocks.addElement(mapBlock2);
	        byte bytes3[] = new byte[len = dis.readByte()];
	        dis.read(bytes3);
	        ByteHolder mapBlock3 = new ByteHolder(bytes3);
	        blocks.addElement(mapBlock3);
	        byte bytes4[] = new byte[len = dis.readByte()];
	        dis.read(bytes4);
	        ByteHolder mapBlock4 = new ByteHolder(bytes4);
	        blocks.addElement(mapBlock4);
	        byte bytes5[] = new byte[len = dis.readByte()];
	        dis.read(bytes5);
	        ByteHolder mapBlock5 = new ByteHolder(bytes5);
	        blocks.addElement(mapBlock5);
	        byte bytes6[] = new byte[len = dis.readByte()];
	        dis.read(bytes6);
	        ByteHolder mapBlock6 = new ByteHolder(bytes6);
	        blocks.addElement(mapBlock6);
	        byte bytes7[] = new byte[len = dis.readByte()];
	        dis.read(bytes7);
	        ByteHolder mapBlock7 = new ByteHolder(bytes7);
	        blocks.addElement(mapBlock7);
	        // This section is optional: one byte is skipped, then stateFlag and modeFlag are read
	        // for every cell.
	        if(dis.available() > 0)
	        {
	            dis.readByte();
	            for(int itemLen = 0x39 ^ 0x39; itemLen < cellCount; itemLen++)
	            {
	                VectorPair v2 = (VectorPair)cells.elementAt(itemLen);
	                v2.stateFlag = dis.readByte();
	                v2.modeFlag = dis.readByte();
	            }

	        }
	        // These optional blocks 8 to 11 are the ones indexTable row 2 points to.
	        if(dis.available() > 0)
	        {
	            byte bytes8[] = new byte[len = dis.readByte()];
	            dis.read(bytes8);
	            ByteHolder mapBlock8 = new ByteHolder(bytes8);
	            blocks.addElement(mapBlock8);
	            byte bytes9[] = new byte[len = dis.readByte()];
	            dis.read(bytes9);
	            ByteHolder mapBlock9 = new ByteHolder(bytes9);
	            blocks.addElement(mapBlock9);
	            byte bytes10[] = new byte[len = dis.readByte()];
	            dis.read(bytes10);
	            ByteHolder mapBlock10 = new ByteHolder(bytes10);
	            blocks.addElement(mapBlock10);
	            byte bytes11[] = new byte[len = dis.readByte()];
	            dis.read(bytes11);
	            ByteHolder mapBlock11 = new ByteHolder(bytes11);
	            blocks.addElement(mapBlock11);
	        }
	    }
	    catch(Exception exception)
	    {
	        exception.printStackTrace();
	    }
	    finally {
	        try {
	            dis.close();
	        } catch (Exception e) {}
	        try {
	            bais.close();
	        } catch (Exception e) {}
	    }
	}

	/**
	 * getBlock(3, 1) reads indexTable[1][3] = 6 and returns block 6. Row 2 throws unless blocks 8
	 * to 11 were loaded.
	 */
	public final ByteHolder getBlock(int column, int row)
	{
	    return (ByteHolder)blocks.elementAt(indexTable[row][column]);
	}

	/**
	 * Returns the sign-extended byte at index, or 0 when index is past the block's end.
	 */
	public final int getEntry(int index, int column, int row)
	{
	    ByteHolder mapBlock = (ByteHolder)blocks.elementAt(indexTable[row][column]);
	    if(index < mapBlock.data.length)
	        return mapBlock.data[index];
	    else
	        return 0x2A ^ 0x2A;
	}

	/**
	 * Returns two bytes, stateFlag then modeFlag (0x26 ^ 0x24 is 2 and 0xAD ^ 0xAC is 1). A null
	 * entry gives {0, 0}.
	 */
	public final byte[] getDimensions(int index)
	{
	    VectorPair v2 = (VectorPair)cells.elementAt(index);
	    if(v2 != null)
	    {
	        byte flags[] = new byte[0x26 ^ 0x24];
	        flags[0xBF ^ 0xBF] = v2.stateFlag;
	        flags[0xAD ^ 0xAC] = v2.modeFlag;
	        return flags;
	    } else
	    {
	        return new byte[0x89 ^ 0x8B];
	    }
	}

	/**
	 * Returns without drawing for a null image or a cell with no part list. An exception is
	 * printed with logTag and skips the remaining parts.
	 */
	public final void drawTile(Graphics g, int index, int x, int y, int orientation, Image sprite, int yOffset)
	{
	    if(sprite == null)
	        return;
	    VectorPair v2 = (VectorPair)cells.elementAt(index);
	    if(v2 != null)
	        v2.getClass();
	    if(v2.sourceItems == null)
	        return;
	    try
	    {
	        for(int i = 0x7B ^ 0x7B; i < v2.sourceItems.size(); i++)
	        {
	            // A part with flip 1 inverts the mirroring in the transform below, so orientation
	            // 2 becomes 0 and any other becomes 2. Anchor 0 places the region's top-left
	            // corner.
	            Cell container = (Cell)v2.sourceItems.elementAt(i);
	            ShortQuad data = frames[container.clip];
	            int tempx = container.x;
	            int tempy = container.y;
	            // 0x9D ^ 0xFFFFFF45 is -40, so only parts with y under -40 get yOffset added.
	            if(tempy < (0x9D ^ 0xFFFFFF45))
	                tempy += yOffset;
	            int width = data.third;
	            int height = data.fourth;
	            int sourceX = data.first;
	            int sourceY = data.second;
	            // Offsets past the image edge restart at 0, and sizes are cut to what is left of
	            // the image, so the region stays within its right and bottom edges.
	            if(sourceX > sprite.getWidth())
	                sourceX = 0x5C ^ 0x5C;
	            if(sourceY > sprite.getHeight())
	                sourceY = 0x50 ^ 0x50;
	            if(sourceX + width > sprite.getWidth())
	                width = sprite.getWidth() - sourceX;
	            if(sourceY + height > sprite.getHeight())
	                height = sprite.getHeight() - sourceY;
	            // 2 is the MIDP Sprite mirror transform. Mirrored, a part at x 10 with width 20 is
	            // placed at x -30, spanning -30 to -10.
	            if(orientation == (0x67 ^ 0x65))
	                tempx = -tempx - width;
	            // transform 1 flips the tile against the current orientation
	            g.drawRegion(sprite, sourceX, sourceY, width, height, container.flip != (0x6B ^ 0x6A) ? orientation : orientation == (0x56 ^ 0x54) ? 0x32 ^ 0x32 : 0xF ^ 0xD, x + tempx, y + tempy, 0x49 ^ 0x49);
	        }

	    }
	    catch(Exception exception)
	    {
	        System.out.println(new StringBuffer(TextDecoder.decode("")).append(logTag).toString());
	        exception.printStackTrace();
	    }
	}

	public final short getInitialFrame()
	{
	    return initialFrame;
	}

	public final short getMinOffset()
	{
	    return minOffset;
	}
	
	/**
	 * Row r uses blocks 4r to 4r+3. Columns 0 and 1 use the first block, columns 2, 3 and 4 the
	 * next three, and columns 5 to 13 the second again.
	 */
	static 
	{
	    indexTable = new byte[][] {
	        new byte[] {
	            0, 0, 1, 2, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1
	        },
	        new byte[] {
	            4, 4, 5, 6, 7, 5, 5, 5, 5, 5, 5, 5, 5, 5
	        },
	        new byte[] {
	            8, 8, 9, 10, 11, 9, 9, 9, 9, 9, 9, 9, 9, 9
	        }
	    };
	}
}
