package unnamed;

final class ShowMenuAction implements Action {

    private GameScreen2 owner;

    ShowMenuAction(GameScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public final void perform() {
        PacketWriter.getInstance().sendPacket();

        OrbitEffect.getInstance().start2();

        OrbitEffect.getInstance().setOrigin(owner.state, 0, 0);

        GameScreen2.muted = false;
        GameScreen2.aiming = false;
    }
}
