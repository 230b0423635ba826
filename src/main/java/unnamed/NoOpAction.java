/*
 * Action whose execute does nothing; the canvas given to the constructor is discarded.
 */
package unnamed;

final class NoOpAction implements Action
{
    NoOpAction(MenuCanvas2 canvas) {}

    public final void execute() {}
}
