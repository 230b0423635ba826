/*
 * Adds the bonus fixed at construction to the shared channel seed each time the action is
 * performed.
 */
package unnamed;

final class AddBonusAction implements Action {
   private final int bonus;

   AddBonusAction(MessageHandler attr, int bonus) {
      this.bonus = bonus;
      return;
   }

   final public void perform() {
      GameState.sharedState.channel.seed = GameState.sharedState.channel.seed + (long) bonus;
      return;
   }
}
