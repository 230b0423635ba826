/*
 * Empties the sheet's cells, then sends the stored grid with region 0, runs the bottom layer's
 * action and refreshes game state.
 */
package unnamed;

import java.util.Vector;

final class RowFlusher
  implements Action
{
  private Constants sheet;
  private final byte[][] cells;
  
  RowFlusher(Constants sheet, byte[][] cells)
  {
    this.sheet = sheet;
    this.cells = cells;
  }
  
  public final void execute()
  {
    int size;
    // Walking backwards keeps the indices still to visit valid if removeCell drops the cell from
    // this vector.
    for (int j = (size = this.sheet.cells.size()) - 1; j >= 0; j--)
    {
      SkillInfo info = (SkillInfo)this.sheet.cells.elementAt(j);
      Constants.removeCell(this.sheet, info);
    }
    PacketWriter.getInstance().sendGrid((short)this.sheet.requirements.size(), (short)0, this.cells);
    this.sheet.bottomLayer.action.perform();
    GameState.refresh();
  }
}
