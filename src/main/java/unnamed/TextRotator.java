/*
 * Action that cycles a static index through two labels and sets BUY_MATERIAL only at index 0. It
 * then reopens menu screen 7 scrolled to the top.
 */
package unnamed;

public final class TextRotator implements Action {

	private static int index = 0;
	private static final String[] TEXT = {StringDecoder.decryptString(""),
					StringDecoder.decryptString("")};

	@Override
	public void perform() {
		if ((++index) >= TEXT.length) {
			index = 0;
		}
		CharacterConfig.BUY_MATERIAL = index == 0;
		(new MenuScreen2(7)).perform();
		GameState.menu.originY = 0;
	}

	public static String getText() {
		return StringDecoder.decryptString("") + TEXT[index];
	}
}
