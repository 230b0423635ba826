package unnamed;

/**
 * An {@link Action} that does nothing.
 */
final class IdleTask implements Action {
    IdleTask(MenuCanvas canvas) {
    }

    public final void execute() {
    }
}
