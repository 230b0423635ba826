package unnamed;

final class GameRef implements Action {
    final Constants constants;
    
    GameRef(Constants constants) {
        this.constants = constants;
    }
    
    @Override
    public final void execute() {
        if (constants.cursor2 < constants.entries.size()) {
           new ScoreUpdater(this).update(); 
        }        
    } 
}
