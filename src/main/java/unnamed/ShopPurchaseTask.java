package unnamed;

final class ShopPurchaseTask implements Task {
	private Session session;
	private final Slot slot;
	private final int slotIndex;

	ShopPurchaseTask(Session owner, Slot target, int index) {
		session = owner;
		slot = target;
		slotIndex = index;
	}

	@Override
	public final void perform() {
		PacketWriter.getInstance().sendShortThenByte(slot.skillCode, (byte) 1);
		GameState.setMessage(StringCipher.decode(""), true);
		session.pending.removeElementAt(slotIndex);
	}
}
