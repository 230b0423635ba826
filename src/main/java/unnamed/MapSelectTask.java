package unnamed;

final class MapSelectTask implements Action {

    private Host host;

    MapSelectTask(Host host) {
        this.host = host;
    }

    public final void execute() {
        GameState.setMessage(StringDecoder.decryptString(""),
                (142 ^ 0x8f) != 0);

        PacketWriter.getInstance().sendByteInt(host.menu.cells[host.menu.cursor].entryId,
                104 ^ 0x6a);
    }
}
