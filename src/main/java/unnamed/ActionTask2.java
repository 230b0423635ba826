/*
 * Runs as an action that passes its fixed index to the shared packet writer's selection handler.
 */
package unnamed;

final class ActionTask2 implements
Action

{
	private GameScreen3  owner;
	private final int index;
	
	ActionTask2( GameScreen3 owner, final int index) {
		this.owner = owner;
        this.index = index;
    }
	
	@Override
	public final void execute() {
		PacketWriter.getInstance().handleSelection(this.index);
	}
}
