/*
 * Action that sends a signal with byte 0 for the index of the shot-list entry at the controller's
 * cursor2.
 */
package unnamed;

final class ControllerTask implements Action {

    private Constants controller;

    ControllerTask(Constants controller) {
        this.controller = controller;
    }

    public final void perform() {
        PacketWriter.getInstance().sendSignal(((ListItem) CharacterSprite.shotList.elementAt(controller.cursor2)).index,
                 (byte) 0);
    }
}
