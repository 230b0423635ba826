/*
 * Deferred action that either rejects a selection with a message or forwards it to the game's
 * select method.
 */
package unnamed;

final class FlushTask3
  implements Task
{
  FlushTask3(IndexListTask paramIndexListTask, RegionTable paramRegionTable, int paramInt1, int paramInt2)
  {
    this.owner = paramIndexListTask;
    this.holder = paramRegionTable;
    this.index = paramInt1;
    this.value = paramInt2;
  }
  
  @Override
  public final void perform() 
  {
    // The selection is refused when the region height at index exceeds the player's lockY; an
    // equal height still goes on to select(value, index).
    if (this.holder.heights[this.index] > this.owner.game.player.lockY) {
      GameState.showMessage(StringDecoder.decryptString(""));
    } else {
      this.owner.game.select(this.value, this.index);
    }
  }
  
  private IndexListTask owner;
  private final RegionTable holder;
  private final int index;
  private final int value;
}
