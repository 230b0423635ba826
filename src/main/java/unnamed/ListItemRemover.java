/*
 * Removes the selected entry from the list screen, clamps the selection, then updates the scroll
 * bounds and the shown selection.
 */
package unnamed;

final class ListItemRemover implements Action
{
    private MenuBuilder3 holder;
    
    ListItemRemover(final MenuBuilder3 holder) {
        this.holder = holder;
    }
    
    @Override
    public final void perform() {
        ItemListScreen.getItems(this.holder.screen).removeElementAt(ItemListScreen.getSelectedIndex(this.holder.screen));
        // keep the selection inside the shortened list
        if (ItemListScreen.getSelectedIndex(this.holder.screen) >= ItemListScreen.getItems(this.holder.screen).size()) {
            // For example, removing index 2 from three items leaves a size of 2, so the selection
            // becomes 1; a list emptied this way gets -1.
            ItemListScreen.setSelectedIndex(this.holder.screen, ItemListScreen.getItems(this.holder.screen).size() - (0x38 ^ 0x39));
        }
        this.holder.screen.updateScrollBounds();
        ItemListScreen.refreshSelection(this.holder.screen);
    }
}
