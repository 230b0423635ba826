/*
 * Sends one slot's skill code with byte 1, shows a message, and removes that slot's entry from the
 * owner's list by its stored index.
 */
package unnamed;

final class ShopPurchaseTask implements Task {
	private Constants session;
	private final SkillInfo slot;
	private final int slotIndex;

	ShopPurchaseTask(Constants owner, SkillInfo target, int index) {
		session = owner;
		slot = target;
		slotIndex = index;
	}

	@Override
	public final void perform() {
		PacketWriter.getInstance().sendShortThenByte(slot.skillCode, (byte) 1);
		GameState.setMessage(StringCipher.decode(""), true);
		session.entries.removeElementAt(slotIndex);
	}
}
