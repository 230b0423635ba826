/*
 * Walks a character along a fixed list of tile waypoints on its own thread. execute starts the
 * thread and GameState.sharedState.start2, and run feeds each waypoint to move, which sends moveTo
 * once per tile and sleeps stepDelay between tiles. When the walk ends within 2 tiles of a fixed
 * point, run sends a three-short packet, waits for map 5 and a current session, then starts
 * AutoWalker2.
 */
package unnamed;

public final class WalkBot extends Thread implements Task {
   public static boolean running = (0x6b ^ 0x6b) != 0;
   public static long stepDelay = 290L;

   @Override
   public final void execute() {
      this.start();
      GameState.sharedState.start2();
   }

   public static void sleep(long millis) {
      try {
         Thread.sleep(millis);
      } catch (Exception e) {
         ;
      }
   }

   public void move(int targetX, int targetY) {
      // positions are kept shifted left by 4, the route works on the shifted-down values
      int curX = GameState.sharedState.channel.idX >> (0x72 ^ 0x76);
      int curY = GameState.sharedState.channel.idY >> (0x94 ^ 0x90);
      int stepCount = 0xc2 ^ 0xc2;

      // Each pass moves one axis by one tile, X first, so going from (3,5) to (5,4) steps through
      // (4,5), (5,5), (5,4).
      while(curX != targetX || curY != targetY) {
         if (curX < targetX) {
            ++curX;
         } else if (curX > targetX) {
            --curX;
         } else if (curY < targetY) {
            ++curY;
         } else if (curY > targetY) {
            --curY;
         }

         // The walk quits and clears running once the screen instance is gone, the shared state is
         // no longer current, or channel level drops below 10.
         if (GameScreen3.instance == null || GameState.sharedState != GameState.current || GameState.sharedState.channel.level < (0x9b ^ 0x91)) {
            running = (0x43 ^ 0x43) != 0;
            return;
         }

         if (AutoRunner.pauseAfterReLogin) {
            running = (0x17 ^ 0x17) != 0;
            return;
         }

         GameState.sharedState.moveTo(curX << (0x8c ^ 0x88), curY << (0xc4 ^ 0xc0));
         ++stepCount;
         // Every fourth step, unless campNeeded is 1, it calls moveToCamKhe and abandons the walk
         // if map 3 is not reached within waitMap's limit. It then blocks until a current session
         // with a channel exists.
         if (stepCount % (0x36 ^ 0x32) == 0) {
            if (GameState.sharedState.channel.campNeeded != (0x5f ^ 0x5e)) {
               CampBot.moveToCamKhe();
               sleep(10L);
               if (!waitMap(0x5e ^ 0x5d)) {
                  return;
               }
            }

            while(GameState.sharedState == null || GameState.sharedState.channel == null || GameState.sharedState != GameState.current) {
               CampBot.sleep(100L);
            }
         }

         sleep(stepDelay);
      }

   }

   public static int manhattanDistance(int x1, int y1, int x2, int y2) {
      return Math.abs(x2 - x1) + Math.abs(y2 - y1);
   }

   public boolean waitMap(int mapId) {
      long start = System.currentTimeMillis();

      // Polls TileMap.levelId every 300 ms and returns false after 8000 ms pass without a match.
      while(System.currentTimeMillis() - start < 8000L) {
         if (TileMap.levelId == mapId) {
            return (0x9c ^ 0x9d) != 0;
         }

         sleep(300L);
      }

      return (0x7e ^ 0x7e) != 0;
   }

   @Override
   public final void run() {
      GameState.menu.active = (0x48 ^ 0x48) != 0;
      int[][] waypoints = new int[][]{
              {0x68 ^ 0x76, 0x8c ^ 0x9a},
              {0x17 ^ 0x22, 0x90 ^ 0x86},
              {0x7a ^ 0x4f, 0x76 ^ 0x5c},
              {0x62 ^ 0x57, 0x26 ^ 0x66},
              {0x62 ^ 0x31, 0x60 ^ 0x20},
              {0xa9 ^ 0xfa, 0xc6 ^ 0x8c},
              {0x68 ^ 0x31, 0x2a ^ 0x60},
              {0x4c ^ 0x15, 0x7e ^ 0x21}
      };
      int[][] route;
      int count = (route = waypoints).length;

      for(int i = 0x61 ^ 0x61; i < count; ++i) {
         // While no current session with a channel exists, a waypoint is skipped rather than
         // waited for.
         if (GameState.sharedState != null && GameState.sharedState.channel != null && GameState.sharedState == GameState.current) {
            int[] point;
            this.move((point = route[i])[0x80 ^ 0x80], point[3 ^ 2]);
         }
      }

      if (manhattanDistance(GameState.sharedState.channel.idX >> (0x8a ^ 0x8e), GameState.sharedState.channel.idY >> (3 ^ 7), 0x3e ^ 0x67, 0xc ^ 0x53) <= (0xb7 ^ 0xb5)) {
         GameState.menu.active = (0x8e ^ 0x8e) != 0;
         sleep(300L);
         PacketWriter.getInstance().sendTripleShort(0x67 ^ 0x62, 0xa8 ^ 0xef, 7 ^ 6);
         if (this.waitMap(0xc ^ 9)) {
            while(GameState.sharedState == null || GameState.sharedState.channel == null || GameState.sharedState != GameState.current) {
               sleep(100L);
            }

            sleep(1000L);
            (new AutoWalker2()).execute();
         }
      }

   }
}
