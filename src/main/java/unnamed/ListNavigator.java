package unnamed;

final class ListNavigator implements unnamed.Action {

	private Session mLocalSession;

	ListNavigator(Session session) {
		this.mLocalSession = session;
	}

	@Override
	public final void run() {
		// the first three columns of each row map onto the bag list, the rest onto the entries
		int selectedIndex = this.mLocalSession.selectedEntryIndex / this.mLocalSession.cols * 3
				+ this.mLocalSession.selectedEntryIndex % this.mLocalSession.cols;
		Item2 selectedItem = null;
		if (this.mLocalSession.selectedEntryIndex % this.mLocalSession.cols < 3) {
			if (selectedIndex < CharacterSprite.bagList.size()) {
				selectedItem = (Item2) CharacterSprite.bagList.elementAt(selectedIndex);
				if (Session.keys[Session.currentKeyIndex] == 22) {
					PacketWriter.getInstance().showItem(selectedItem.bonus);
					return;
				}
				if (Session.keys[Session.currentKeyIndex] == 23) {
					if (selectedItem.hidden) {
						GameState.showMessage(TextResource.get(""));
						return;
					}
					this.mLocalSession.useItem(selectedItem, (short) -1);
					return;
				}
			} else if (selectedIndex < CharacterSprite.bagList.size() + PlayerSprite.pageItems.size()
					&& Session.keys[Session.currentKeyIndex] == 23) {
				Slot slot = (Slot) PlayerSprite.pageItems.elementAt(selectedIndex
						- CharacterSprite.bagList.size());
				this.mLocalSession.useItem(null, slot.skillCode);
				return;
			}
		} else {
			this.mLocalSession.resetInput();
			if (Session.keys[Session.currentKeyIndex] == 22
					&& selectedIndex - 3 < CharacterSprite.itemList.size()) {
				selectedItem = (Item2) CharacterSprite.itemList.elementAt(selectedIndex - 3);
				PacketWriter.getInstance().showEquippedItem(selectedItem.bonus);
				return;
			}
			if (Session.keys[Session.currentKeyIndex] == 23
					&& selectedIndex - 3 < this.mLocalSession.entries.size()) {
				PositionData position = null;
				if (this.mLocalSession.entries.elementAt(selectedIndex - 3) instanceof Item2) {
					selectedItem = (Item2) this.mLocalSession.entries.elementAt(selectedIndex - 3);
				} else {
					position = (PositionData) this.mLocalSession.entries.elementAt(selectedIndex - 3);
				}
				this.mLocalSession.applyItem(selectedItem, position != null ? position.x : (short) -1,
						0, false);
			}
		}
	}
}
