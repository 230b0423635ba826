package unnamed;

public final class PauseJobThree extends Thread implements Action {

   public static int step = 0;
   public static String[] labels = new String[0x7e ^ 0x7c];
   public static volatile boolean paused = false;

   public static String buildTitle() {
      return StringDecoder.text("") + Placeholder.value + StringDecoder.text("") + labels[step];
   }

   public static void noti(String msg) {
      GameScreen3.showMessage(GameState.sharedState.channel, msg, 0x60 ^ 0x26);
   }

   @Override
   public final void perform() {
      if ((step += 0xbf ^ 0xbe) >= labels.length) {
         GameScreen3.mode2 = (byte)(0x20 ^ 0x20);
         step = 0x6f ^ 0x6f;
      }

      if (step == 0) {
         paused = (0x46 ^ 0x46) != 0;
      }

      GameState.sharedState.start2();
      if (step == (0x7a ^ 0x7b)) {
         // switch off every other mode that is currently on
         if (AutoAttackTask.state == (0x2e ^ 0x2f)) {
            (new AutoAttackTask()).perform();
         }

         if (PauseHotkeyThread.step == (0x4d ^ 0x4c)) {
            (new PauseHotkeyThread()).perform();
         }

         if (PauseWorker.index == (0xab ^ 0xaa)) {
            (new PauseWorker()).perform();
         }

         if (AutomationThread3.index == (0xe ^ 0xf)) {
            (new AutomationThread3()).perform();
         }

         if (HotkeyPauseThread.step == (0x8f ^ 0x8e)) {
            (new HotkeyPauseThread()).perform();
         }

         if (PauseThread2.flag == (0x1d ^ 0x1c)) {
            (new PauseThread2()).perform();
         }

         if (PauseThread.flag == (0x89 ^ 0x88)) {
            (new PauseThread()).perform();
         }

         if (AutoCraftTask.index == (0xb7 ^ 0xb6)) {
            (new AutoCraftTask()).perform();
         }

         if (TickerThread.index == 0) {
            (new TickerThread()).perform();
         }

         GameScreen3.mode2 = (byte)(0x1f ^ 0x1c);
         paused = false;
         this.start();
      }

   }

   public static void togglePause() {
      paused = !paused ? (0xbe ^ 0xbf) != 0 : (0x93 ^ 0x93) != 0;
      boolean temp = paused;
      if (paused) {
         noti(StringDecoder.text(""));
      } else {
         noti(StringDecoder.text(""));
      }

   }

   public void liachoi(GameScreen3 parent) {
      PlayerSprite player = GameState.sharedState.channel;
      byte skill = player.fuel;

      for(int i = 16 ^ 16; i < parent.objects.size(); ++i) {
         Actor2 e = (Actor2)parent.objects.elementAt(i);
         if (e.kind != (0x67 ^ 0x64) && e == parent.target) {
            this.sendToTarget(parent, e);
            break;
         }
      }

   }

   private void sendToTarget(GameScreen3 parent, Actor2 target) {
      if (paused) {
         ThreadUtil.sleep(100L);
      } else {
         PlayerSprite player = GameState.sharedState.channel;
         int bar = 4 ^ 4;

         // slots 4 to 7 are skipped
         for(byte skillId = (byte)bar; skillId < (16 ^ 27); skillId += 116 ^ 117) {
            if (skillId < (49 ^ 53) || skillId > (94 ^ 89)) {
               PacketWriter.getInstance().useSkill(target.groupId, skillId);
               player.tickPrimary();
               ThreadUtil.sleep(150L);
            }
         }

      }
   }

   public static boolean isTarget(String p) {
      if (p == null) {
         return (0x25 ^ 0x25) != 0;
      } else {
         return p.equals(Placeholder.value);
      }
   }

   @Override
   public final void run() {
      if (TileMap.levelId == (0x72 ^ 0xbb) && GameState.sharedState.channel.keyBuffer[143 ^ 244] > (192 ^ 193)) {
         PlayerSprite.effects[GameScreen3.index][178 ^ 177].setFrame(179 ^ 237);
         PlayerSprite.effects[GameScreen3.index][102 ^ 98].setFrame(85 ^ 46);
      }

      while(step != 0 && step < labels.length) {
         switch(step) {
         case 1:
            PlayerSprite player = GameState.sharedState.channel;
            short hp = player.messageId;
            if (ClickGate.index == 0 && player.kind == (180 ^ 183) && !paused) {
               PacketWriter.getInstance().writeRecord(GameState.sharedState.channel.groupId, (byte)(12 ^ 13), StringDecoder.text(""), 91 ^ 90);
               GameState.activeTask = null;
            }

            if (GameState.sharedState.sessionRef != null && player.kind != (87 ^ 84)) {
               String owner = GameState.sharedState.sessionRef.getName();
               if (isTarget(owner)) {
                  this.liachoi(GameState.sharedState);
                  if (!GameState.sharedState.channel.locked && !paused) {
                     GameState.flagArray[105 ^ 96] = (78 ^ 79) != 0;
                  }
               } else {
                  GameState.sharedState.sendSignal((49 ^ 48) != 0);
               }
            }

            try {
               sleep(20L);
            } catch (Exception e) {
            }
         }
      }

   }

   public static boolean handleHotKey(int keyCode) {
      if (keyCode != (126 ^ 84) && keyCode != (196 ^ 238)) {
         return (131 ^ 131) != 0;
      } else {
         togglePause();
         return (113 ^ 112) != 0;
      }
   }

	static {
      labels[0xbf ^ 0xbf] = StringDecoder.text("");
      labels[0x76 ^ 0x77] = StringDecoder.text("");
      paused = (0x5e ^ 0x5e) != 0;
   }
}
