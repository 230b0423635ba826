/*
 * Refreshes a Constants page and, unless isBlocked reports it blocked, reads the GameConfig at the
 * page's cursor2. If no SkillInfo matches that config's index and the channel is ready, it adds a
 * line placed by the cursor's column and row. Otherwise it shows the accel screen with a ScoreTask
 * built from the config, its ImageBank config and a count, and makes accel the active task.
 */
package unnamed;

final class DispatchTask implements Task {
   final Constants constants;
   // The same page, as ScoreTask names it.
   final Constants slot;

   DispatchTask(Constants constants) {
      this.constants = constants;
      this.slot = constants;
   }

   public final void execute() {
      this.constants.refresh();
      if (!Constants.isBlocked(this.constants)) {
         GameConfig cfg = (GameConfig)GameState.sharedState.configs.elementAt(this.constants.cursor2);
         boolean hasSlot = (0x8a ^ 0x8a) != 0;
         int slotCount = 0x9a ^ 0x9a;
         SkillInfo slot;
         if ((slot = SkillInfo.findByCode(cfg.index)) != null) {
            // A matching SkillInfo supplies its cooldown as the count passed to ScoreTask; without
            // a match the count stays 0.
            slotCount = slot.cooldown;
            hasSlot = (0x98 ^ 0x99) != 0;
         }

         if (!hasSlot && GameState.sharedState.channel.isReady()) {
            // Both offsets scale by 18: x is (cursor2 % columns) * 18 and y is (cursor2 / columns)
            // * 18, so with 5 columns cursor2 7 lands at x 36, y 18.
            Constants.addLine(this.constants, StringDecoder.decryptString(""), this.constants.cursor2 % this.constants.columns * (4 ^ 0x16), this.constants.cursor2 / this.constants.columns * (0x7b ^ 0x69));
         } else {
            GameConfig tmplImg = ImageBank.getConfig(cfg.index);
            GameState.accel.show(StringDecoder.decryptString(""), new ScoreTask(this, tmplImg, cfg, slotCount), 0x77 ^ 0x76, 0x95 ^ 0x91, (0x7b ^ 0x7a) != 0);
            GameState.activeTask = GameState.accel;
         }
      }
   }
}
