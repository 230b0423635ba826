package unnamed;

final class HandlerTask implements Action {

   private final Item2 handler;

   HandlerTask(Constants constants, Item2 item) {
      this.handler = item;
   }

   public final void perform() {
      if(GameState.sharedState.channel.entries.size() >= (163 ^ 175)) {
         GameState.showMessage(StringDecoder.text(""));
      } else {
         if(!this.handler.hidden) {
            PacketWriter.getInstance().dispatch(this.handler.bonus, 78 ^ 78, 142 ^ 142);
         }

      }
   }
}
