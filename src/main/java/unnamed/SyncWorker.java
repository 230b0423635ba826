package unnamed;

// Run by the mode-1 and mode-2 bots once at the quest stages that bring new skills: puts the skills learned so
// far on the skill keys.
final class SyncWorker implements Action {

    @Override
    public final void perform() {
        StartupTaskNine.AutoGanSkill();
    }
}
