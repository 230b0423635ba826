/*
 * Executing it passes the stored items, index and list to sendJob with the frame height and -1,
 * then sets the owner canvas's counter flag, replaces its speedX text, clears spareE and shows a
 * message.
 */
package unnamed;

import java.util.Vector;

final class PauseSendJob implements Task {
    private RequestStateTask owner;
    private final Vector items;
    private final int itemIndex;
    private final Vector list;

    PauseSendJob(RequestStateTask owner, Vector items, int idx, Vector list) {
        this.owner = owner;
        this.items = items;
        this.itemIndex = idx;
        this.list = list;
    }

    public final void execute() {
        PacketWriter.getInstance().sendJob(MenuCanvas2.frameHeight, items, itemIndex, list, -1);

        owner.canvas.counter = true;
        owner.canvas.speedX = StringCodec.decode("");
        MenuCanvas2.spareE = false;
        GameState.showMessage(StringCodec.decode(""));
    }
}
