package unnamed;

final class KeyPressTask2 implements Action
{
    private ScreenLauncher2 launcher;

    KeyPressTask2(ScreenLauncher2 launcher) {
        this.launcher = launcher;
    }

    public final  void execute() {
        GameState.sharedState.eventSink.send((byte)(8 ^ 9),
                (byte)MenuScreen.getSelectedIndex(launcher.host));
        GameState.update();
    }
}
