/*
 * Action that maps the session's grid cursor onto the bag list, page skills or session entries. On
 * flag 22 it asks the packet writer to show the chosen item. On flag 23 it has the session use it.
 * Any other flag value does nothing, apart from the refresh for columns from 3 on.
 */
package unnamed;

final class ListNavigator implements unnamed.Action {

	private Constants mLocalSession;

	ListNavigator(Constants session) {
		this.mLocalSession = session;
	}

	@Override
	public final void perform() {
		// the first three columns of each row map onto the bag list, the rest onto the entries
		int selectedIndex = this.mLocalSession.cursor2 / this.mLocalSession.columns * 3
				+ this.mLocalSession.cursor2 % this.mLocalSession.columns;
		Item2 selectedItem = null;
		// Example: with 5 columns and cursor2 7, row 1 and column 2 give index 1*3+2 = 5, read
		// from the bag list.
		if (this.mLocalSession.cursor2 % this.mLocalSession.columns < 3) {
			if (selectedIndex < CharacterSprite.bagList.size()) {
				selectedItem = (Item2) CharacterSprite.bagList.elementAt(selectedIndex);
				if (Constants.flags[Constants.flagIndex] == 22) {
					PacketWriter.getInstance().showItem(selectedItem.bonus);
					return;
				}
				if (Constants.flags[Constants.flagIndex] == 23) {
					if (selectedItem.hidden) {
						// Hidden bag items only show a message and are never used.
						GameContext.showMessage(TextResource.get(""));
						return;
					}
					this.mLocalSession.useItem(selectedItem, (short) -1);
					return;
				}
			} else if (selectedIndex < CharacterSprite.bagList.size() + PlayerSprite.pageItems.size()
					&& Constants.flags[Constants.flagIndex] == 23) {
				// Indices past the bag list continue into the page skills, and a skill is used
				// with a null item.
				SkillInfo slot = (SkillInfo) PlayerSprite.pageItems.elementAt(selectedIndex
						- CharacterSprite.bagList.size());
				this.mLocalSession.useItem(null, slot.skillCode);
				return;
			}
		} else {
			this.mLocalSession.refresh();
			if (Constants.flags[Constants.flagIndex] == 22
					&& selectedIndex - 3 < CharacterSprite.itemList.size()) {
				selectedItem = (Item2) CharacterSprite.itemList.elementAt(selectedIndex - 3);
				PacketWriter.getInstance().showEquippedItem(selectedItem.bonus);
				return;
			}
			if (Constants.flags[Constants.flagIndex] == 23
					&& selectedIndex - 3 < this.mLocalSession.entries.size()) {
				PositionData position = null;
				if (this.mLocalSession.entries.elementAt(selectedIndex - 3) instanceof Item2) {
					selectedItem = (Item2) this.mLocalSession.entries.elementAt(selectedIndex - 3);
				} else {
					position = (PositionData) this.mLocalSession.entries.elementAt(selectedIndex - 3);
				}
				// A position entry passes its x with no item, and an item entry passes -1.
				this.mLocalSession.useItem(selectedItem, position != null ? position.x : (short) -1,
						0, false);
			}
		}
	}
}
