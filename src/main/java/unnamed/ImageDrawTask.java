package unnamed;

final class ImageDrawTask implements Action {

	private GameScreen2 screen;
	private final int id;

	ImageDrawTask(GameScreen2 e, int x) {
	        this.screen = e;
	        this.id = x;
	}

	public final void perform() {
	        GameScreen2.dispatchTo(this.screen.target, Lookup.get(this.id), 500);
	}
}
