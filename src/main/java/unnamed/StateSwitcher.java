/*
 * Action that toggles on the controller's selectionActive flag: when a selection is active it ends
 * it, copies activePanel into midLayer, resets the blinker and replaces itemLabels with a
 * one-entry array; otherwise it starts the overlay.
 */
package unnamed;

final class StateSwitcher implements Action {

    private LevelSelectCanvas controller;

    StateSwitcher(LevelSelectCanvas controller) {
        this.controller = controller;
    }

    public final void execute() {
        if (controller.selectionActive) {
            // Clearing the flag first means the next execute call falls through to starting the
            // overlay.
            controller.selectionActive = false;
            controller.midLayer = controller.activePanel;
            controller.blinker.reset();
            controller.itemLabels = (new String[]{StringDecoder.decryptString("")});
        } else {
            controller.overlay.start2();
        }
    }
}
