package unnamed;

final class StatusPrinter implements Action {

	private Constants notifier;

	StatusPrinter(Constants notifier) {
		this.notifier = notifier;
	}

	@Override
	public final void execute() {
		System.out.println(Constants.response.status);

		if (!Constants.response.status.equals(StringDecoder.decryptString(""))) {
			Constants.showMessage(
					this.notifier,
					Item2.joinWith(Constants.response.status, StringDecoder
							.decryptString("")),
					80, 120);
		}

	}

}
