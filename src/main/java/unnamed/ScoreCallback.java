/*
 * Builds its UnitSpawnTask once, at construction, around a ScoreSubmitter made from the owner's
 * constants and the same unit, offset and cost. perform only runs that task, so repeated performs
 * reuse the same task object.
 */
package unnamed;

// The confirm action of ScoreTask, DispatchTask's copy of ScoreSubmitter: UnitSpawnTask (ScoreSubmitter's own)
// queued on DispatchTask's page. The arguments come in the order ScoreSubmitter gives UnitSpawnTask.
final class ScoreCallback implements Action {
    private final UnitSpawnTask task;

    ScoreCallback(ScoreTask owner, GameConfig unit, int offset, int step, GameConfig cost) {
        ScoreSubmitter holder = new ScoreSubmitter(new BoardUpdater(owner.game.constants), cost, unit, offset);
        this.task = new UnitSpawnTask(holder, unit, offset, step, cost);
    }

    public final void perform() {
        this.task.perform();
    }
}
