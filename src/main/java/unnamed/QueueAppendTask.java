/*
 * Takes unit.frameCount off the shared channel's lockY, adds queue to the context's scheduler
 * queue, then shows a message.
 */
package unnamed;

final class QueueAppendTask implements Action {
   private PageEntryLoader context;
   private final MonsterData unit;
   private final Item2 queue;

   QueueAppendTask(PageEntryLoader context, MonsterData unit, Item2 queue) {
      this.context = context;
      this.unit = unit;
      this.queue = queue;
   }

   public final void execute() {
      // The subtraction is done in long arithmetic.
      GameState.sharedState.channel.lockY = (long)(GameState.sharedState.channel.lockY - (long)this.unit.frameCount);
      PageEntryLoader context;
      (context = this.context).scheduler.queue.addElement(this.queue);
      GameState.showMessage(StringDecoder.text(""), false);
   }
}
