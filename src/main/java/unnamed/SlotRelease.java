/*
 * Moves an item from the owner's list into its slot array, favouring slot 2. Two passes first try
 * to fill an empty slot 2 from the list and return at once. Otherwise the entry is checked, then
 * placed, and the list scrolls by 1.
 */
package unnamed;

final class SlotRelease
  implements Task
{
  SlotRelease(Constants paramSession, Item2 paramItem2)
  {
    this.owner = paramSession;
    this.entry = paramItem2;
  }
  
  @Override
  public final void perform() 
  {
    int i;
    // The first pass takes the first list item whose iconIndex equals LabelCycler.save, but only
    // while slot 2 is empty.
    for (i = 78 ^ 0x4E; i < this.owner.items.size(); i++)
    {
      Item2 localItem2 = (Item2) this.owner.items.elementAt(i);
      if ((localItem2.iconIndex == LabelCycler.save) && (Constants.getSlots(this.owner)[(83 ^ 0x51)] == null))
      {
        Constants.getSlots(this.owner)[(148 ^ 0x96)] = localItem2;
        this.owner.items.removeElement(localItem2);
        return;
      }
    }
    if (0 == 0) {
      // If slot 2 is still empty, any non-empty list gives its first item to slot 2.
      for (i = 63 ^ 0x3F; i < this.owner.items.size(); i++)
      {
        Item2 localItem2 = (Item2) this.owner.items.elementAt(i);
        if (Constants.getSlots(this.owner)[(158 ^ 0x9C)] == null)
        {
          Constants.getSlots(this.owner)[(130 ^ 0x80)] = localItem2;
          this.owner.items.removeElement(localItem2);
          return;
        }
      }
    }
    // Rejects extra below 30, outside playerLevel plus or minus 5, or in another category; at
    // level 40 only 35 to 45 pass.
    if ((this.entry.extra < (194 ^ 0xDC)) || (this.entry.extra > Constants.playerLevel + (128 ^ 0x85)) || (this.entry.extra < Constants.playerLevel - (197 ^ 0xC0)) || (this.entry.category != Constants.currentCategory)) {
      GameContext.showMessage(StringDecoder.decryptString(""));
    } else if (Constants.getSlots(this.owner)[(101 ^ 0x67)] != null)
    {
      // When slot 2 is taken, the entry fills the lowest empty index, or nothing changes if every
      // slot is full.
      for (int j = 198 ^ 0xC6; j < Constants.getSlots(this.owner).length; j++) {
        if (Constants.getSlots(this.owner)[j] == null)
        {
          Constants.getSlots(this.owner)[j] = this.entry;
          this.owner.items.removeElement(this.entry);
          break;
        }
      }
    }
    else if (Constants.currentColorIndex == this.entry.colorIndex)
    {
      Constants.getSlots(this.owner)[(25 ^ 0x1B)] = this.entry;
      this.owner.items.removeElement(this.entry);
    }
    this.owner.adjustScroll(163 ^ 0xA2);
  }
  
  private Constants owner;
  private final Item2 entry;
}
