/*
 * On perform, sends a packet, starts OrbitEffect, sets its origin from the owner's state at 0, 0,
 * and clears two GameScreen3 flags.
 */
package unnamed;

final class OrbitStartAction implements Action {

    private GameScreen2 owner;

    OrbitStartAction(GameScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public final void perform() {
        PacketWriter.getInstance().sendPacket();

        OrbitEffect.getInstance().start2();

        OrbitEffect.getInstance().setOrigin(owner.state, 0, 0);

        GameScreen3.muted = false;
        GameScreen3.active2 = false;
    }
}
