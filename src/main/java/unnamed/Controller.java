/*
 * Builds the shared menu's two rows when performed. It also carries the request methods that
 * game-object tasks call on a screen's controller, all with empty bodies. The rows' commands
 * receive this controller, so they reach it through their own references.
 */
package unnamed;

import java.util.Vector;

final class Controller implements Action {
    final MenuCanvas2 menu;

    Controller(MenuCanvas2 menu) {
        this.menu = menu;
    }

    public final void perform() {
        Vector<Object> items;
        (items = new Vector<>()).addElement(new MenuItem(StringDecoder.text(""), new QueueStepper(this)));
        items.addElement(new MenuItem(StringDecoder.text(""), new ResumeAction2(this)));
        // The XOR evaluates to 3, which is passed as setItems' second argument together with the
        // new rows.
        GameState.menu.setItems(items, 0x47 ^ 0x44);
        GameState.activeTask = null;
    }

    // The requests that the game-object tasks (ActionHandler, ApplyDefaultsStep, ClearStateTask, ClearTask3,
    // ClearTileTask, CloseTask, ControllerResetTask, DeferredSend, ConfigApplier) make of GameScreen2.controller.
    // Nothing in the tree creates that controller and the code shows no behaviour for these requests.
    final void clearTimer(int timer) {
    }

    final void apply(int code, byte mode) {
    }

    final void setState(int state) {
    }

    final void refresh() {
    }

    final void activate(int index, int mode) {
    }

    final void close(int id, int mode) {
    }

    final void reset(int mode) {
    }

    final void dispatch(int type, int code, int amount) {
    }

    final void send(int delay, byte mode, String message) {
    }

    // PipeRelay hands the typed text on, PrintCountTask a count, PacketWriteTask a packet built here to the
    // reader; the code shows no behaviour for the first two.
    MessageHandler reader;

    final void deactivate(String text) {
    }

    final void sendCount(int count, int mode) {
    }

    // ScreenResetTask's request after a reset (-500, 0, 0); the code shows no behaviour for it.
    final void update(int a, int b, int c) {
    }

    // TickCommand after the paid option (mode 2) and SubmitAction with a form's two fields; the code shows no
    // behaviour for them.
    final void setMode(int mode) {
    }

    /**
     * An overload of dispatch that takes strings; calls with three ints go to the other overload.
     */
    final void dispatch(int type, String text, String first, String second) {
    }
}
