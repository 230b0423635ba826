/*
 * Entry fixed at construction; perform sends the code with byte 0 (86 ^ 86) and sets the message
 * with flag true (108 ^ 109 is 1).
 */
package unnamed;

// ========================================================
//  Sends the entry's skill code, shows a notice and
//  removes the entry from the owner's list.
// ========================================================
final class SkillEntryRemover implements Action {
	private Constants owner;
	private final SkillInfo data;
	private final int index;

	SkillEntryRemover(Constants constants, SkillInfo sp, int i) {
		this.owner = constants;
		this.data = sp;
		this.index = i;
	}

	@Override
	public final void perform() {
		// send the skill code
		PacketWriter.getInstance().sendShortThenByte(data.skillCode, (byte) (86 ^ 86));

		// show a notice
		GameState.setMessage(StringDecoder.decryptString(""), (108 ^ 109) != 0);

		// remove from list
		Constants constants = owner;
		// The entry must still sit at index; removeElementAt throws ArrayIndexOutOfBoundsException
		// once the index is past the end.
		constants.entries.removeElementAt(index);
	}
}
