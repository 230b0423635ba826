/*
 * Menu action holding one bag item; choosing the row hands the item to RingEquipper.equip, which
 * decides whether and how it is worn.
 */
package unnamed;

// A row of a bag item that is worn: equips it as RingEquipper does, when the character's class and level allow
// (cmd 48 with its bonus; for a ring the server asks which slot).
final class ItemEquipAction implements Action {
    private final Item2 item;

    ItemEquipAction(Item2 item) {
        this.item = item;
    }

    public final void perform() {
        RingEquipper.equip(this.item);
    }
}
