package unnamed;

import java.io.IOException;
import java.util.Vector;

public final class PacketWriter extends BasePacket
{

    public SocketClient connection;

    private static PacketWriter instance;

    public final void sendBytes(int b, int b2)
    {
	ByteStreamBuffer packet = createPacket( (byte) 23 );

	try
	{
	    packet.getDataOut().writeByte( b );
            packet.getDataOut().writeByte( b2 );

	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( IOException e )
	{
	}
    }

    public final void sendItems(Vector vtMove)
    {
	ByteStreamBuffer packet = createPacket( (byte) 74 );

	try
	{
	    int totalPoints = 0;

	    for ( int index = 0; index < vtMove.size(); index++ )
	    {
		GameConfig move = (GameConfig)vtMove.elementAt( index );

		totalPoints += move.pointCount;
	    }

	    // The count is the sum of pointCount across moves, so it equals the number of shorts that
	    // follow. For example, pointCounts 2 and 3 give 5 and then five shorts. writeShort keeps
	    // only the low 16 bits.
	    packet.getDataOut().writeShort( totalPoints );

	    // each move's point is written once per point it counts
	    for ( int index = 0; index < vtMove.size(); index++ )
	    {
		GameConfig move = (GameConfig)vtMove.elementAt( index );

		for ( int count = 0; count < move.pointCount; count++ )
		{
		    packet.getDataOut().writeShort( move.point );
		}
	    }

	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	}
    }

    public final void sendByteShort(byte bType, short type2)
    {
	ByteStreamBuffer packet = createPacket( (byte) -76 );

	try
	{
	    // The short goes before the byte, the reverse of the parameter order.
	    packet.getDataOut().writeShort( type2 );
	    packet.getDataOut().writeByte( bType );
	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( Exception e )
	{
	}
    }

    public final void sendPing()
    {
	// Same opcode as sendByteShort, but carries only the short -10000 and no trailing byte.
	ByteStreamBuffer packet = createPacket( (byte) -76 ); {
	try
	{
	    packet.getDataOut().writeShort( -10000 );
	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( Exception e )
	{
	}
	}
    }

    public final void sendRecords(Vector vtPerform)
    {
	ByteStreamBuffer packet = createPacket( (byte) 24 );

	try
	{
	    // writeByte keeps only the low 8 bits of the size.
	    packet.getDataOut().writeByte( vtPerform.size() );

	    for ( int index = 0; index < vtPerform.size(); index++ )
	    {
		Item2 perform = (Item2)vtPerform.elementAt( index );
		MonsterData skill = Lookup.find( perform.itemId );

		packet.getDataOut().writeByte( perform.mode );
		packet.getDataOut().writeShort( skill.level );
		packet.getDataOut().writeShort( 1 );

		// Mode 3 entries carry one extra trailing byte; other entries are 5 bytes.
		if ( perform.mode == 3 )
		{
		    // A non-negative fetched count takes precedence over the skill's typeId.
		    if (Constants.fetchState().count >= 0)
		    {
			packet.getDataOut().writeByte( Constants.fetchState().count );
		    }
		    else
		    {
			packet.getDataOut().writeByte( skill.typeId );
		    }
		}
	    }

	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( IOException ex )
	{
	}
    }

    public final void sendRowList(Vector vtPerformMounts)
    {
	// Uses the same opcode as sendRecords, with every entry fixed to mode 4 and so never carrying
	// the mode 3 extra byte.
	ByteStreamBuffer packet = createPacket( (byte) 24 );

	try
	{
	    packet.getDataOut().writeByte( vtPerformMounts.size() );

	    for ( int i = 0; i < vtPerformMounts.size(); i++ )
	    {
		Item2 performMounts = (Item2)vtPerformMounts.elementAt( i );

		packet.getDataOut().writeByte( 4 );
		packet.getDataOut().writeShort( performMounts.slot );
		packet.getDataOut().writeShort( performMounts.duration );
	    }

	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( IOException e )
	{
	}
    }

    public final void sendString(String str)
    {
	ByteStreamBuffer packet = createPacket( (byte) 27 );

	try
	{

	    // writeUTF adds a 2-byte length prefix. Text encoding to over 65535 bytes throws, and then
	    // nothing is sent.
	    packet.getDataOut().writeUTF( str );
	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( IOException e )
	{
	}

    }

    public final void flushTransport()
    {
	// Header only, with no payload.
	ByteStreamBuffer packet = createPacket( (byte) 70 );

	try
	{
	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( Exception e )
	{
	}
    }

    public final void sendShort2(short value)
    {
        ByteStreamBuffer packet = createPacket( (byte) 68 );

        try
        {
            packet.getDataOut().writeShort( value  );
            connection.sendPacket( packet );
            packet.close();
        }
        catch ( IOException e )
        {
        }
    }

    public final void sendId(short id)
    {
	ByteStreamBuffer packet = createPacket( (byte) 69 );

	try
	{
	    packet.getDataOut().writeShort( id );
	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( IOException e )
	{
	}
    }

    public final void sendStatus(short s)
    {
	ByteStreamBuffer packet = createPacket( (byte) 28 );

	try
	{
	    packet.getDataOut().writeShort( s );
	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( IOException e )
	{
	}
    }

}
