/*
 * Deactivates the model's menu screen, clears its selection by setting selectedIndex to -1, then
 * refreshes it so the display shows the cleared state.
 */
package unnamed;

final class ResetAction3 implements Action {
   private GameModel owner;

   ResetAction3(GameModel owner) {
      this.owner = owner;
   }

   public final void execute() {
      GameModel model;
      MenuCanvas.setActive((model = this.owner).screen, false);
      GameModel model2;
      (model2 = this.owner).screen.selectedIndex = -1;
      GameModel model3;
      (model3 = this.owner).screen.refresh();
   }
}
