package unnamed;

final class ControllerTask implements Action {

    private CacheScheduler controller;

    ControllerTask(CacheScheduler controller) {
        this.controller = controller;
    }

    public final void perform() {
        PacketWriter.getInstance().sendSignal(((ListItem) CharacterSprite.shotList.elementAt(controller.cursor2)).index,
                 (byte) 0);
    }
}
