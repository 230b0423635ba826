/*
 * Records a chosen sell type in a shared static, refreshes state, then opens the shared input with
 * a SellInputValidator and makes that input the active task.
 */
package unnamed;

final class SellTypeAction implements Action {
	static final int BXL = 0;
	static final int TRANH = 1;
	public static int typeSell = 0x8b ^ 0x8b;
	private int type;

	SellTypeAction(int type_) {
		type = type_;
	}

	@Override
	public final void perform() {
		// Stored before the refresh and the input opens, so any code they run reads the new type.
		typeSell = type;
		Constants.fetchState().refresh();
		GameState.accel.show(StringDecoder.decryptString(""),
				new SellInputValidator(), 0x68 ^ 0x69, 0x8c ^ 0x86, (0xa ^ 0xb) != 0);
		GameState.activeTask = GameState.accel;
	}
}
