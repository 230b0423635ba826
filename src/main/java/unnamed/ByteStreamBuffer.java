/*
 * Wraps an in-memory byte buffer tagged with a kind byte, either for writing (the one-argument
 * constructor) or for reading a given array (the two-argument constructor). Writers use getDataOut
 * and then collect the bytes with toByteArray, while readers use getDataIn; close shuts whichever
 * stream exists and ignores IO errors.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ByteStreamBuffer
{
	private ByteArrayOutputStream byteOut = null;
	private DataOutputStream dataOut = null;
	private ByteArrayInputStream byteIn = null;
	private DataInputStream dataIn = null;
	public byte kind;

	/**
	 * No streams are created here, so both getters return null until fields are set some other
	 * way.
	 */
	public ByteStreamBuffer()
	{
		
	}
	
	public ByteStreamBuffer(byte type)
	{
		kind = type;
		byteOut = new ByteArrayOutputStream();
		dataOut = new DataOutputStream(byteOut);
	}
	
	ByteStreamBuffer(byte type, byte[] data)
	{
		kind = type;
		byteIn = new ByteArrayInputStream(data);
		dataIn = new DataInputStream(byteIn);
	}
	
	public final byte[] toByteArray()
	{
		return byteOut.toByteArray();
	}
	
	public final DataInputStream getDataIn()
	{
		return dataIn;
	}
	
	public final DataOutputStream getDataOut()
	{
		return dataOut;
	}
	
	public final void close()
	{
		try
		{
			if (dataIn != null)
			{
				dataIn.close();
			}
			if (dataOut != null)
			{
				dataOut.close();
			}
		}
		catch (IOException e){}
	}
}
