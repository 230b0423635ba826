/*
 * Action that appends its item to the owner's item list, empties the slot at the owner's cursor
 * and calls adjustScroll(-1).
 */
package unnamed;

final class RemoveItemAction
  implements Action
{

  RemoveItemAction(Constants constants, Item2 item2)
  {
    owner = constants;
    item = item2;
  }

  public final void perform()
  {
    owner.items.addElement(item);
    Constants.getSlots(owner)[owner.cursor2] = null;
    owner.adjustScroll(-1);
  }

  private Constants owner;
  private final Item2 item;
}
