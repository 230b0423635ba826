/*
 * An action that, when performed, takes the metrics' frameCount out of the shared channel's money
 * and appends the cell to the context owner's queue.
 */
package unnamed;

final class QueueAction implements Action {
	private PageJumpTask context;
	private final MonsterData metrics;
	private final Item2 cell;

	QueueAction(PageJumpTask context, MonsterData metrics, Item2 cell) {
		this.context = context;
		this.metrics = metrics;
		this.cell = cell;
	}

	public final void perform() {
		GameState.sharedState.channel.money -= metrics.frameCount;
		this.context.owner.queue.addElement(this.cell);
		GameContext.showMessage(StringDecoder.decryptString(""), false);
	}
}
