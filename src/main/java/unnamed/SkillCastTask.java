/*
 * When performed with a cameraX that is not negative, takes the item at that index in the screen's
 * menu bucket, shows the shared popup with an IndexRangeTask for it, and makes that popup the
 * active task.
 */
package unnamed;

import java.util.Vector;

final class SkillCastTask implements Action {
   final ItemList owner;

   SkillCastTask(ItemList owner) {
      this.owner = owner;
   }

   public final void perform() {
      if (this.owner.screen.cameraX >= 0) {
         Item2 item = (Item2)((Vector)MenuModel.buckets.elementAt(MenuModel.bucketIndex(this.owner.screen))).elementAt(this.owner.screen.cameraX);
         GameContext.accel.show(StringDecoder.decryptString(""), new IndexRangeTask(this, item), 3, 10, true);
         TextPopup popup = GameContext.accel;
         GameContext.activeTask = popup;
      }
   }
}
