/*
 * Sends a request made of the marker byte 1 and the record id, then fills the PlayerSprite item
 * list from a reply buffer. The requested record goes in first, followed by one item for each
 * remaining entry in the reply. It also moves the channel cursor to the record and clears
 * GameState.activeTask, even after a failure.
 */
package unnamed;

final class RecordLoader implements Action {

    private GameScreen3 run;
    private final ByteStreamBuffer stream;
    private final short id;
    private final String name;
    private final int level;
    private final ByteStreamBuffer reader;
    private final short flags;

    RecordLoader(GameScreen3 run, ByteStreamBuffer stream, short id, String name, int level, ByteStreamBuffer reader, short flags) {
        this.run = run;
        this.stream = stream;
        this.id = id;
        this.name = name;
        this.level = level;
        this.reader = reader;
        this.flags = flags;
    }

    public final void execute() {
        try {
            (this.stream.getDataOut()).writeByte(1);
            (this.stream.getDataOut()).writeShort(this.id);
            PacketWriter.getInstance().connection.sendPacket(this.stream);
            this.stream.close();
            ListItem item;
            // The reply starts with one byte that completes the requested record's own item.
            PlayerSprite.addItem(item = new ListItem(this.id, this.name, this.level, (this.reader.getDataIn()).readByte()));
            this.run.channel.cursorRect = this.id;
            this.run.channel.cursorIndex = this.flags;
            int available = (this.reader.getDataIn()).available();

            // Each remaining entry in the reply: short id, UTF name, two bytes
            while(available > 0) {
                ListItem entry;
                PlayerSprite.addItem(entry = new ListItem((this.reader.getDataIn()).readShort(), (this.reader.getDataIn()).readUTF(), (this.reader.getDataIn()).readByte(), (this.reader.getDataIn()).readByte()));
                // available() is re-read after each entry, so the loop ends when the buffer is
                // drained; a truncated entry throws and lands in the catch.
                available = (this.reader.getDataIn()).available();
            }

            this.run.showEntry(new TextEntry(StringDecoder.text(""), StringDecoder.text("")));
        } catch (Exception e) {
            Exception caught = e;
            e.printStackTrace();
        }

        // This sits outside the try, so a failed load still releases the active task slot, while
        // items already added stay in the list.
        GameState.activeTask = null;
    }
}
