/*
 * Copies the text form's current value into the menu title, then asks the held screen to reload
 * its pages.
 */
package unnamed;

final class DeferredFlushTask implements Action {
   private StageScreen2 flusher;
   public static String pendingLabel;

   DeferredFlushTask(StageScreen2 flusher) {
      this.flusher = flusher;
   }

   @Override
   public final void perform() {
      MenuBuilder8.title = TextInputForm.value;
      this.flusher.loadPages();
   }
}
