/*
 * Adds no behaviour: the constructor passes the store straight to Recovery.
 */
package unnamed;

// AutoUpgrade's name for Recovery, the step that sends the chosen cards and materials.
final class CompletionCommand extends Recovery {
    CompletionCommand(Constants store) {
        super(store);
    }
}
