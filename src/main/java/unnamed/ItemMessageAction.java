/*
 * Action that builds a notice from the item's entry name and count, joined by decoded text pieces,
 * and shows it through GameState.notify, with a ListItemSelector wrapping this action.
 */
package unnamed;

final class ItemMessageAction extends LabelUpdater implements Action {
    final GameModel model;
    private final Item2 item;
    
    ItemMessageAction(GameModel model, Item2 item) {
        this.model = model;
        // The inherited parent field gets the same model, so LabelUpdater code sees this owner
        // too.
        this.parent = model;
        this.item = item;
    }
    
    @Override
    public final void execute() {
        StringBuffer message;
         GameState.notify((message = new StringBuffer(
          StringDecoder.decryptString("")
        )).append(this.item.getEntry().name).append(
          StringDecoder.decryptString("")
        ).append(this.item.count).append(
           StringDecoder.decryptString("")
         ).toString(), new ListItemSelector(this));
       }
}
