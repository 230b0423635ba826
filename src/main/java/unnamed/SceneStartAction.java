package unnamed;

final class SceneStartAction
implements Task {
    SceneStartAction() {
    }

    @Override
    public final void execute() {
        GameScreen2.scene = GameScreen2.primarySlot;
        GameScreen2.scene.begin(GameContext.state.channel, GameContext.state.sessionRef, GameScreen2.primarySlot.mode);
    }
}
