/*
 * Action that writes the stored value, cast to a short, through the shared packet writer.
 */
package unnamed;

final class ShortTask implements Action
{
	private final int value;

	ShortTask(GameScreen3 screen, int val) {
		value = val;
	}

	public final void execute() {
		// Values outside the short range keep only their low 16 bits. For example, 70000 becomes
		// 4464.
		PacketWriter.getInstance().writeShort((short) value);
	}
}
