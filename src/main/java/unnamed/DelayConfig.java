/*
 * Refreshes the session state and, in mode 1, opens the shared popup on the text form of giay. In
 * every mode the popup then becomes the active task.
 */
package unnamed;

final class DelayConfig implements Action {

	private int mode;
	public static long giay = 32L;
	public static String giay1 =StringDecoder.decryptString("");
	DelayConfig() {}

	public DelayConfig(int mode) {
		this.mode = mode;
	}

	public static void capnhat()
	{
		  // Run this after changing giay, because perform shows giay1, which keeps the old text
		  // until then.
		  giay1 = String.valueOf(giay);
	}
	@Override
	public final void perform() {
		Constants.fetchState().refresh();
		switch (mode) {
			case 1:
				GameState.accel.show(StringDecoder.decryptString("") + giay1
						+ StringDecoder.decryptString(""), (new NumberInputAction()),
						1, 10, (true));
				break;
			default:
				break;
		}
		TextPopup tp = GameState.accel;
		GameContext.activeTask = tp;
	}
}
