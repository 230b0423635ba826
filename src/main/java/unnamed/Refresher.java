/*
 * Task that sends the host scene's current data value through the shared packet writer.
 */
package unnamed;

final class Refresher implements Task {
	private Scene host;

	Refresher(final Scene sH) {
		this.host = sH;
	}

	@Override
	public final void perform() {
		final Scene sctrContext = this.host;
		PacketWriter.getInstance().send(sctrContext.data.value);
	}
}
