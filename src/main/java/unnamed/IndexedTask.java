/*
 * Action that writes a stored value into one effect slot of the current screen index and then
 * saves the map data.
 */
package unnamed;

final class IndexedTask implements Action {

  private final int slot;
  private final int value;

  IndexedTask(IndexedMenuCommand command, int index, int channelId) {
    this.slot = index;
    this.value = channelId;
  }

  @Override
  public final void execute() {
    // Offsets the slot by 3 (0x8a ^ 0x89), so slot 0 writes column 3.
    PlayerSprite.effects[GameScreen3.index][(0x8a ^ 0x89) + this.slot].setValue(this.value);
    RecordStoreHelper2.saveMapData();
  }
}
