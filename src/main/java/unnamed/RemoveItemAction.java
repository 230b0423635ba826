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
    owner.droppedItems.addElement(item);
    Constants.slotsOf(owner)[owner.selectedSlot] = null;
    owner.selectSlot(-1);
  }

  private Constants owner;
  private final Item2 item;
}
