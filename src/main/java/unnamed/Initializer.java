package unnamed;

public class Initializer implements Action {

	final MenuCanvas2 canvas;

	Initializer(MenuCanvas2 canvas) {
		this.canvas = canvas;
	}

	@Override
	public final void perform() {
		PollingWorker3.label = StringDecoder.decryptString(
				"");
		PollingWorker3.message = StringDecoder.decryptString(
				"");
		GameContext.schedule(
				StringDecoder.decryptString(""),
				new PollingWorker3(canvas));
	}
}
