package unnamed;

// The go-back bots' name for the auto-start set (ScreenCycler): runPrimaryTasks() starts the chosen toggle
// bots, runSecondaryTasks() stops them, runTertiaryTasks() stops the two left out of runSecondaryTasks().
final class StartupTaskDispatcher extends ScreenCycler {
    private StartupTaskDispatcher() {
    }
}
