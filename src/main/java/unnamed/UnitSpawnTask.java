/*
 * Adds step units of the template's kind to the board queue, merging into the first entry of that
 * kind or appending one, then charges cost.scale times step.
 */
package unnamed;

final class UnitSpawnTask implements Action {

	UnitSpawnTask(ScoreSubmitter commandLog1, GameConfig unit, int baseLevelBonus, int levelFactor, GameConfig cost) {
		this.holder = commandLog1;
		this.template = unit;
		this.offset = baseLevelBonus;
		this.step = levelFactor;
		this.cost = cost;
	}

	public final void execute() {
		boolean flag = false;
		for (int i = 0; i < holder.level.board.queue.size(); i++) {
			GameConfig unit = (GameConfig)holder.level.board.queue.elementAt(i);
			if (unit.kind == template.kind) {
				// Offset plus the merged total may not exceed 300: offset 20, used 250 and step 40
				// give 310, so nothing is added or charged.
				if ((offset + unit.used) + step > 300) {
					GameState.showMessage(StringDecoder.decryptString(""));
					return;
				}
				unit.used += step;
				flag = true;
				break;
			}
		}
		if (flag == false) {
			GameConfig unit = new GameConfig();
			unit.kind = template.kind;
			unit.used = (short) step;
			holder.level.board.queue.addElement(unit);
		}
		// Mode 0 charges money; any other mode charges credits.
		if (cost.mode == 0) {
			GameState.sharedState.channel.money -= cost.scale * step;
		}else{
			GameState.sharedState.channel.credits -= cost.scale * step;
		}
		GameState.showMessage(StringDecoder.decryptString(""));
	}

	private ScoreSubmitter holder;
	private final GameConfig template;
	private final int offset;
	private final int step;
	private final GameConfig cost;
}
