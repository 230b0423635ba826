/*
 * Hands the stored registry to Constants.dispatchSelection when executed and does nothing else.
 */
package unnamed;

final class RegistryRelease
        implements Action {

    private Constants registry;

    RegistryRelease(Constants registry) {
        this.registry = registry;
    }

    @Override
    public final void execute() {
        Constants.dispatchSelection(registry);
    }

}
