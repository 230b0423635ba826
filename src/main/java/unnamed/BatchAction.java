/*
 * Action that fills the shared menu with two entries, one running ShutdownAction and one running
 * FrameUpdater, and passes 0 as the second argument.
 */
package unnamed;

import java.util.Vector;

final class BatchAction
  implements Action
{

  BatchAction(Constants constants)
  {
    owner = constants;
  }

  public final void perform()
  {
    Vector vector;
    (vector = new Vector()).addElement(new MenuItem(StringDecoder.text(""), new ShutdownAction(this)));
    vector.addElement(new MenuItem(StringDecoder.text(""), new FrameUpdater(this)));
    GameState.menu.setItems(vector, 25 ^ 25);
  }

  /**
   * ShutdownAction reads this to call close().
   */
  final Constants owner;
}
