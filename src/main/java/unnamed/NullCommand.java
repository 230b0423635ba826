/*
 * Action whose execute does nothing; the panel argument is ignored.
 */
package unnamed;

final class NullCommand
implements Action {
    NullCommand(ItemListPanel actBuyPanel) {
    }

    public final void execute() {
    }
}
