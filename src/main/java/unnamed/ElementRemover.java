/*
 * Action that takes one position entry off its owner's cell list after raising the cooldown of the
 * skill found by that entry's y value.
 */
package unnamed;

final class ElementRemover implements Action {


  private Constants owner;

  private final PositionData element;


  ElementRemover(Constants owner, PositionData element) {
    this.owner = owner;
    this.element = element;
  }

  public final void execute() {
    SkillInfo slot = SkillInfo.findById(element.y);
    SkillInfo sameSlot = slot;
    slot.cooldown += 1 ^ 0x0;
    // Removal comes after the cooldown change, so the entry's y is still used for the lookup.
    owner.cells.removeElement(element);
  }
}
