/*
 * Action that shows a confirmation dialog whose accept action is a HideTask built from this task
 * and the options.
 */
package unnamed;

final class MenuSelectTask implements Action {

    private final Item2 options;

    MenuSelectTask(Constants board,
            Item2 options) {
        this.options = options;
    }

    public final void perform() {
        GameState.showConfirm(StringDecoder.decryptString(""),
                new HideTask(this,
                        options));
    }
}
