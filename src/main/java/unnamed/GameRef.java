/*
 * Action that, while cursor2 is below the size of entries, hands itself to a new ScoreUpdater and
 * calls update.
 */
package unnamed;

final class GameRef implements Action {
    final Constants constants;
    // The same page, as ScoreUpdater names it.
    final Constants owner;
    
    GameRef(Constants constants) {
        this.constants = constants;
        this.owner = constants;
    }
    
    @Override
    public final void execute() {
        // Nothing happens when cursor2 is at or past the size of entries, which includes every
        // call when entries is empty.
        if (constants.cursor2 < constants.entries.size()) {
           new ScoreUpdater(this).update(); 
        }        
    } 
}
