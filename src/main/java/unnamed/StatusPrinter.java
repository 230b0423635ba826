/*
 * Action that prints the shared board text. Unless that text equals a decoded value, it also joins
 * it with another decoded string and adds the result as a line on the notifier at 80, 120.
 */
package unnamed;

final class StatusPrinter implements Action {

	private Constants notifier;

	StatusPrinter(Constants notifier) {
		this.notifier = notifier;
	}

	@Override
	public final void execute() {
		System.out.println(Constants.board.boardText);

		if (!Constants.board.boardText.equals(StringDecoder.decryptString(""))) {
			Constants.addLine(
					this.notifier,
					Item2.joinWith(Constants.board.boardText, StringDecoder
							.decryptString("")),
					80, 120);
		}

	}

}
