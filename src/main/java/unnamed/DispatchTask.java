package unnamed;

final class DispatchTask implements Task {
   final Constants constants;

   DispatchTask(Constants constants) {
      this.constants = constants;
   }

   public final void execute() {
      this.constants.update();
      if (!Constants.isBlocked(this.constants)) {
         GameConfig cfg = (GameConfig)GameState.sharedState.configs.elementAt(this.constants.index);
         boolean hasSlot = (0x8a ^ 0x8a) != 0;
         int slotCount = 0x9a ^ 0x9a;
         Slot slot;
         if ((slot = Slot.findByKey(cfg.key)) != null) {
            slotCount = slot.count;
            hasSlot = (0x98 ^ 0x99) != 0;
         }

         if (!hasSlot && GameState.sharedState.channel.isReady()) {
            Constants.showText(this.constants, StringDecoder.decryptString(""), this.constants.index % this.constants.columns * (4 ^ 0x16), this.constants.index / this.constants.columns * (0x7b ^ 0x69));
         } else {
            GameConfig tmplImg = ImageBank.load(cfg.key);
            GameState.accel.show(StringDecoder.decryptString(""), new ScoreTask(this, tmplImg, cfg, slotCount), 0x77 ^ 0x76, 0x95 ^ 0x91, (0x7b ^ 0x7a) != 0);
            GameState.activeTask = GameState.accel;
         }
      }
   }
}
