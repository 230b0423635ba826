/*
 * An action that flushes the packet writer's buffer; the scene argument is ignored.
 */
package unnamed;

final class RefreshTask4 implements Action {

	RefreshTask4(Scene scene) {
	}

	public final void perform()
	{
				PacketWriter.getInstance().flushBuffer();
			}
}
