package unnamed;

final class ElementRemover implements Action {


  private Session owner;

  private final PositionData element;


  ElementRemover(Session owner, PositionData element) {
    this.owner = owner;
    this.element = element;
  }

  public final void execute() {
    Slot slot = Slot.findById(element.y);
    Slot sameSlot = slot;
    slot.cooldown += 1 ^ 0x0;
    owner.positions.removeElement(element);
  }
}
