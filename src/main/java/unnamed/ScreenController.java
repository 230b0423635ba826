/*
 * Maps a numeric state to a screen action, showing one of eight forms that are built once and
 * shared by every instance. State 9 instead installs a two-entry menu in GameState.menu whose
 * entries are new controllers for states 5 and 8.
 */
package unnamed;

import java.util.Vector;

public class ScreenController implements Action {

	public static TextInputForm helpScreen;
	public static MapSettingsForm optionsScreen;
	public static MapConfigForm scoreScreen;
	public static SettingsForm aboutScreen;
	public static ConnectionSettingsForm creditsScreen;
	public static InputForm gameScreen;
	public static SettingsForm2 resetScreen;
	public static SettingsForm3 quitScreen;
	public int state;

	static {
		helpScreen = new TextInputForm();
		optionsScreen = new MapSettingsForm();
		scoreScreen = new MapConfigForm();
		aboutScreen = new SettingsForm();
		creditsScreen = new ConnectionSettingsForm();
		gameScreen = new InputForm();
		resetScreen = new SettingsForm2();
		quitScreen = new SettingsForm3();
	}

	public ScreenController(int state) {
		this.state = state;
	}

	@Override
	public void execute() {
		// Values outside 1 to 9 match no case and do nothing.
		switch (state) {
			case 1:
				showHelpScreen();
				break;
			case 2:
				showOptionsScreen();
				break;
			case 3:
				showAboutScreen();
				break;
			case 4:
				showCreditsScreen();
				break;
			case 5:
				openGameScreen();
				break;
			case 6:
				openResetScreen();
				break;
			case 7:
				showScoreScreen();
				break;
			case 8:
				openQuitScreen();
				break;
			case 9:
				showSubMenu();
		}
	}

	private void showHelpScreen() {
		helpScreen.show();
	}

	private void showOptionsScreen() {
		optionsScreen.show();
	}

	private void showAboutScreen() {
		aboutScreen.show();
	}

	private void showCreditsScreen() {
		creditsScreen.show();
	}

	private void openGameScreen() {
		gameScreen.show();
	}

	private void openResetScreen() {
		resetScreen.show();
	}

	private void showScoreScreen() {
		scoreScreen.show();
	}

	private void openQuitScreen() {
		quitScreen.show();
	}

	private static void showSubMenu() {
		Vector items = new Vector();
		// Each entry holds its own controller, so choosing it later runs execute with state 5 (the
		// game screen) or 8 (the quit screen).
		items.addElement(new MenuItem(StringDecoder.decryptString(""), new ScreenController(5)));
		items.addElement(new MenuItem(StringDecoder.decryptString(""), new ScreenController(8)));
		GameState.menu.setItems(items, 3);
	}
}
