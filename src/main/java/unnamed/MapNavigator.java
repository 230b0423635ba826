/*
 * Walks the player's character to a fixed spot in a background thread, then waits for a reply
 * text. execute starts the thread only while the static startWorker flag is clear, and run clears
 * it in a finally block, so a second execute during a walk does nothing. The route depends on the
 * character's phase: 0 and 1 choose different map ids and target tiles, and other values skip
 * straight to the final request. Each map step sends a packet and polls TileMap.levelId until it
 * matches. If the walk succeeds and BlinkThread.index is 0, a BlinkThread action is started.
 */
package unnamed;

public final class MapNavigator extends Thread implements Action {
   public static boolean startWorker;
   public static long pollDelay;

   @Override
   public final void execute() {
      if(!startWorker) {
         // The walk runs once at a time: the flag that its end clears is raised when it starts.
         startWorker = true;
         (new Thread(new MapNavigator())).start();
      }

   }

   /**
    * Swallows any exception, including interruption, so a polling loop just carries on after a
    * shorter wait.
    */
   public static void sleep(long millis) {
      try {
         Thread.sleep(millis);
      } catch (Exception ignored) {
         ;
      }

   }

   /**
    * Each step must succeed before the next runs; a failed map wait or walk returns false at once,
    * and the final request is then never sent.
    */
   private boolean goToTarget() {
      if(GameState.sharedState.channel.phase == 0) {
         PacketWriter.getInstance().sendTripleShort(73, 11, 9);
         if(!this.waitMap(73)) {
            return false;
         }

         PacketWriter.getInstance().sendTripleShort(70, 31, 50);
         if(!this.waitMap(70)) {
            return false;
         }

         if(!this.moveToTile(22, 56)) {
            return false;
         }
      } else if(GameState.sharedState.channel.phase == 1) {
         PacketWriter.getInstance().sendTripleShort(103, 11, 9);
         if(!this.waitMap(103)) {
            return false;
         }

         PacketWriter.getInstance().sendTripleShort(0, 34, 46);
         if(!this.waitMap(0)) {
            return false;
         }

         if(!this.moveToTile(23, 50)) {
            return false;
         }
      }

      GameConfig2.text = StringDecoder.decryptString("");
      // Simulates key -7 and sends the request, then waits up to five seconds for a reply.
      GameContext.canvas.keyPressed(-7);
      PacketWriter.getInstance().writeShortByteInt(-50, (byte)0, 0);
      return this.waitForReply(5000L);
   }

   // Polls the shared text until one of the expected replies shows up or the timeout runs out.
   private boolean waitForReply(long timeout) {
      GameConfig2.text = StringDecoder.decryptString("");
      long start = System.currentTimeMillis();

      while(System.currentTimeMillis() - start < timeout) {
         // A null text counts as no reply yet.
         if(GameConfig2.text != null && (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1 || GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1 || GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1)) {
            return true;
         }

         sleep(300L);
      }

      return false;
   }

   /**
    * Polls every 300 ms for up to 8 seconds, so a map that is already current passes on the first
    * check.
    */
   public boolean waitMap(int mapId) {
      long start = System.currentTimeMillis();

      while(System.currentTimeMillis() - start < 8000L) {
         if(TileMap.levelId == mapId) {
            return true;
         }

         sleep(300L);
      }

      return false;
   }

   private boolean moveToTile(int tileX, int tileY) {
      // The target may shift to a nearby walkable tile, and the rest of the walk aims at the
      // shifted tile.
      int[] freeTile = this.findFreeTile(tileX, tileY);
      if(freeTile == null) {
         return false;
      } else {
         tileX = freeTile[0];
         tileY = freeTile[1];
         // The old delay is saved so the finally block can restore it and call capnhat again, even
         // if movement throws.
         long savedDelay = DelayConfig.giay;
         DelayConfig.giay = 45L;
         DelayConfig.capnhat();

         boolean arrived;
         try {
            // Tile coordinates are converted to pixels (16 per tile).
            GameState.sharedState.moveTo(tileX << 4, tileY << 4);
            long noProgressTimeout = 10000L;
            long lastProgress = System.currentTimeMillis();
            // bestDistance only falls, so lastProgress is renewed only for a new closest distance;
            // distances 10, 8, 9, 9 renew it twice.
            int bestDistance = Integer.MAX_VALUE;

            while(true) {
               int currentDistance = this.distanceTo(tileX, tileY);
               // A Manhattan distance of one tile or less counts as arrival.
               if(currentDistance <= 1) {
                  this.stopMoving();
                  arrived = true;
                  break;
               }

               if(currentDistance < bestDistance) {
                  bestDistance = currentDistance;
                  lastProgress = System.currentTimeMillis();
               }

               if(System.currentTimeMillis() - lastProgress > noProgressTimeout) {
                  this.stopMoving();
                  arrived = false;
                  break;
               }

               // No progress for a second: reissue the move order.
               if(System.currentTimeMillis() - lastProgress > 1000L) {
                  GameState.sharedState.moveTo(tileX << 4, tileY << 4);
               }

               sleep(150L);
            }
         } finally {
            DelayConfig.giay = savedDelay;
            DelayConfig.capnhat();
         }

         return arrived;
      }
   }

   /**
    * Pixel positions are shifted right by 4 to get tiles; idX 360 and idY 800 against tile (22,
    * 50) give 22 and 50, distance 0. A missing character yields Integer.MAX_VALUE, which never
    * counts as arrival or progress.
    */
   public static int distanceTo(int tileX, int tileY) {
      CharacterSprite me = GameState.sharedState.channel;
      if(me == null) {
         return Integer.MAX_VALUE;
      } else {
         return Math.abs((me.idX >> 4) - tileX) + Math.abs((me.idY >> 4) - tileY);
      }
   }

   private boolean isBlocked(int tileX, int tileY) {
      return TileMap.isBlocked(tileX << 4, tileY << 4, 0);
   }

   // Returns the tile itself if walkable, else the nearest walkable tile within 3 tiles, or null.
   private int[] findFreeTile(int tileX, int tileY) {
      if(!this.isBlocked(tileX, tileY)) {
         return new int[]{tileX, tileY};
      } else {
         // Scans squares of growing radius, x outer and y inner, and returns the first free
         // in-bounds tile; with (22, 56) blocked and (21, 55) free, radius 1 returns (21, 55)
         // first.
         for(int radius = 1; radius <= 3; ++radius) {
            for(int dx = -radius; dx <= radius; ++dx) {
               for(int dy = -radius; dy <= radius; ++dy) {
                  int x = tileX + dx;
                  int y = tileY + dy;
                  if(x >= 0 && y >= 0 && x < TileMap.width && y < TileMap.height && !this.isBlocked(x, y)) {
                     return new int[]{x, y};
                  }
               }
            }
         }

         return null;
      }
   }

   private void stopMoving() {
      CharacterSprite me = GameState.sharedState.channel;
      if(me != null) {
         // Dropping the path and step count is done both on arrival and on the no-progress
         // timeout.
         me.path = null;
         me.steps = 0;
      }

   }

   @Override
   public void run() {
      GameState.loading = false;

      try {
         // The follow-up runs only after a fully successful walk.
         if(this.goToTarget() && BlinkThread.index == 0) {
            (new BlinkThread()).execute();
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // Cleared in finally, so an exception or failed walk still lets the next execute start a
         // new walk.
         startWorker = false;
      }

   }

   static {
      pollDelay = 300L;
   }

   // StartupThread's name for execute: starts the walk in its own thread unless one runs.
   final void startWorker() {
      execute();
   }
}
