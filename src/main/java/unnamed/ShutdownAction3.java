/*
 * Runs the registry's bottom layer action and then refreshes the game state, in that order, when
 * executed.
 */
package unnamed;

final class ShutdownAction3
        implements Action {

    private Constants registry;

    ShutdownAction3(Constants registry) {
        this.registry = registry;
    }

    @Override
    public final void execute() {
        registry.bottomLayer.action.perform();
        GameState.refresh();
    }
}
