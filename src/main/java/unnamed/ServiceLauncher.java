package unnamed;

final class ServiceLauncher implements Task {

    @Override
    public final void execute() {
        Session.fetchState().reset();
        GameContext.pendingScene.show(StringDecoder.decryptString(
                ""),
                new ValueSetterCommand(),
                1, 10, true);
        GameContext.activeTask = GameContext.pendingScene;
    }
}
