package unnamed;

final class ActionTask5 implements Action {
   private CacheScheduler monster;

   ActionTask5(CacheScheduler cacheScheduler) {
      this.monster = cacheScheduler;
   }

   public final void perform() {
      if (!CacheScheduler.board.boardText.equals(StringDecoder.text(""))) {
         CacheScheduler.addLine(this.monster, Item2.joinWith(CacheScheduler.board.boardText, StringDecoder.text("")), 0x7c ^ 0x2c, 0x93 ^ 0xeb);
      }
   }
}
