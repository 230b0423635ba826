/*
 * Decrements by one the MenuModel.counts entry that MenuModel.indexOf maps the held screen's
 * slotIndex to.
 */
package unnamed;

final class CounterTask implements Task {
   private GameScreen screen;

   CounterTask(GameScreen screen) {
      this.screen = screen;
   }

   public final void execute() {
      GameScreen current;
      MenuModel.counts[MenuModel.indexOf((current = this.screen).slotIndex)] -= 0x25 ^ 0x24;
   }
}
