/*
 * Performing it sends one actor-command packet, built from the actor's group id and the id fixed
 * at construction.
 */
package unnamed;

final class CommandAction
    implements Action {

    private final Actor2 actor;

    private final int id;

    CommandAction(final Constants menu, final Actor2 actor, final int id) {
        this.actor = actor;
        this.id = id;
    }

    public final void perform() {
        PacketWriter.getInstance().sendActorCommand(this.actor.groupId, (byte) 0, (byte) this.id, (short) 0);
    }
}
