package unnamed;

final class ScreenLaunchTask implements Action {

	ScreenLaunchTask(final Menu menu) {
	}

	public final void run() {
		ItemSpriteTable.getInstance().show();
	}
}
