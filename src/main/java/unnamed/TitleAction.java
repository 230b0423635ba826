package unnamed;

final class TitleAction implements Action {

	final ItemList owner;

	TitleAction(ItemList itemList) {
		owner = itemList;
	}

	public final void perform() {
		GameState.showConfirm(new StringBuffer(StringDecoder.decryptString("")).append(ItemList.label).append(StringDecoder.decryptString("")).toString(),
				new TransferTask(this), new ReferenceClearer(this));
	}
}
