package unnamed;

final class KeyPressTask2 implements Action
{
    private ScreenLauncher2 launcher;

    KeyPressTask2(ScreenLauncher2 launcher) {
        this.launcher = launcher;
    }

    public final  void execute() {
        PacketWriter.getInstance().post((byte)(8 ^ 9),
                (byte)MenuScreen.getCursor(launcher.host));
        GameState.refresh();
    }
}
