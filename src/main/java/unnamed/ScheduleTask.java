/*
 * Sends the event type given at construction for the dispatcher's slot through the shared
 * PacketWriter, then closes the dialog and shows a message.
 */
package unnamed;

final class ScheduleTask implements Action {

    private MenuCanvas dispatcher;
    private final int eventType;

    ScheduleTask(MenuCanvas menucanvas, int i) {
        dispatcher = menucanvas;
        eventType = i;
    }

    public final void execute() {
        PacketWriter.getInstance().send(dispatcher.slot, eventType);
        GameState.closeDialog();
        GameState.showMessage(StringDecoder.decode(""));
    }
}
