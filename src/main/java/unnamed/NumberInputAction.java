/*
 * Reads the text field; an integer from 10 to 80 is stored and applied via DelayConfig, anything
 * else reopens menu screen 4.
 */
package unnamed;

final class NumberInputAction implements Action {
  @Override
	public final void perform() {
		try {
			String input = GameState.accel.textField.getText();
			if (input.equals(StringDecoder.decryptString(""))) {
				GameScreen3.register(StringDecoder.decryptString(""));
				new MenuScreen2(4).perform();
				GameState.menu.selectedIndex = 1;
				return;
			}
			int val = Integer.parseInt(input);
			// accepted range is 10..80
			if (val < 10 || val > 80) {
				GameScreen3.register(StringDecoder.decryptString(""));
				new MenuScreen2(4).perform();
				GameState.menu.selectedIndex = 1;
				return;
			}
			DelayConfig.giay = val;
			DelayConfig.capnhat();
			GameScreen3.register(StringDecoder.decryptString("") + val);
		} catch (Exception e) {
			GameScreen3.register(StringDecoder.decryptString(""));
			new MenuScreen2(4).perform();
			GameState.menu.selectedIndex = 1;
		}
	}
}
