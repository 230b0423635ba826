/*
 * Sends the owner's target layer as one byte; the cast throws ClassCastException unless target is
 * a CharacterSprite.
 */
package unnamed;

final class ActionRunner2 implements Task {

    private GameScreen2 owner;

    ActionRunner2(GameScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        PacketWriter.getInstance().sendByte2( ((CharacterSprite)owner.target).layer);

    }
}
