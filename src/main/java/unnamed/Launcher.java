/*
 * Walks the character along a fixed list of tile waypoints on a background thread and, if it ends
 * near the last one, sends a packet and waits for map 8 before running SpawnSettings. execute
 * starts this thread and then calls start2 on the shared GameState. move steps one tile at a time
 * toward each waypoint. It stops early and clears running when the session changes, the level
 * drops below 10 or a post-relogin pause is set.
 */
package unnamed;

public final class Launcher extends Thread implements Action {
   public static boolean running = false;
   /**
    * Milliseconds slept after every single tile step in move.
    */
   public static long stepDelay = 290L;

   @Override
   public final void execute() {
      this.start();
      GameState.sharedState.start2();
   }

   /**
    * Interruption and any other exception are swallowed, so the sleep may end early without
    * notice.
    */
   public static void sleep(long millis) {
      try {
         Thread.sleep(millis);
      } catch (Exception ex) {
      }
   }

   public void move(int targetX, int targetY) {
      // Chỉ cần thay giá trị của stepDelay ở trên để thay đổi tốc độ chạy.
      // Càng nhỏ tốc độ càng nhanh.
      int x = GameState.sharedState.channel.idX >> 4;
      int y = GameState.sharedState.channel.idY >> 4;
      int moveCount = 142 ^ 142;

      // The X gap is closed completely before Y changes, e.g. going from (30,91) to (47,91) takes
      // 17 X steps and no Y steps.
      while(x != targetX || y != targetY) {
         if (x < targetX) {
            x++;
         } else if (x > targetX) {
            x--;
         } else if (y < targetY) {
            y++;
         } else if (y > targetY) {
            y--;
         }

         if (GameScreen3.instance == null
                 || GameState.sharedState != GameState.current
                 || GameState.sharedState.channel.level < 10) {
            running = false;
            return;
         } else if (AutoRunner.pauseAfterReLogin) {
            running = false;
            return;
         } else {
            GameState.sharedState.moveTo(x << 4, y << 4);
            moveCount++;

            // On every fourth step, a status other than 1 triggers CampBot and a wait for map 7;
            // move gives up if that map does not appear within the waitMap timeout.
            if (moveCount % 4 == 0) {
               if (GameState.sharedState.channel.status != 1) {
                  CampBot.moveToCamKhe();

                  Launcher.sleep(10L);

                  if (!this.waitMap(7)) {
                     return;
                  }
               }

               boolean ready = false;

               // Polls every 100 ms with no timeout until the shared state, its channel and the
               // current state line up again.
               while (true) {
                  if (GameState.sharedState != null
                          && GameState.sharedState.channel != null
                          && GameState.sharedState == GameState.current) {
                     ready = true;
                  }

                  if (ready) {
                     break;
                  }

                  Launcher.sleep(100L);
               }
            }

            Launcher.sleep(stepDelay);
         }
      }
   }

   /**
    * Sum of axis gaps, which matches move's one-axis-at-a-time steps, e.g. (29,4) to (31,3) gives
    * 2 + 1 = 3.
    */
   public static int manhattanDistance(int x1, int y1, int x2, int y2) {
      return Math.abs(x2 - x1) + Math.abs(y2 - y1);
   }

   public boolean waitMap(int map) {
      boolean success = false;
      long startTime = System.currentTimeMillis();

      // Polls TileMap.levelId every 300 ms for up to 8 seconds and returns false if the map never
      // matches.
      while (System.currentTimeMillis() - startTime < 8000L) {
         if (TileMap.levelId == map) {
            success = true;
            break;
         }

         sleep(300L);
      }

      return success;
   }

   @Override
   public final void run() {
      GameState.menu.active = false;
      int[][] locations = new int[][]{
              {30, 91}, {47, 91}, {47, 68}, {57, 68}, {62, 68}, {82, 68}, {82, 48}, {72, 48},
              {62, 48}, {62, 45}, {52, 45}, {40, 45}, {40, 43}, {27, 43}, {27, 35}, {16, 35},
              {16, 25}, {27, 25}, {37, 25}, {37, 33}, {47, 33}, {57, 33}, {67, 33}, {76, 33},
              {76, 15}, {68, 15}, {68, 20}, {58, 20}, {48, 20}, {31, 20}, {31, 10}, {31, 3}
      };

      // A waypoint is skipped when the session does not match, and an aborted move still lets the
      // loop go on to later waypoints.
      for (int i = 0; i < locations.length; i++) {
         if (GameState.sharedState != null
                 && GameState.sharedState.channel != null
                 && GameState.sharedState == GameState.current) {
            int targetX = locations[i][0];
            int targetY = locations[i][1];
            this.move(targetX, targetY);
         }
      }

      int distance = manhattanDistance(GameState.sharedState.channel.idX >> 4, GameState.sharedState.channel.idY >> 4, 31, 3);
      // Allows up to two tiles of slack around the final waypoint (31,3) before sending the packet
      // for map 8.
      if (distance <= 2) {
         GameState.menu.active = false;
         sleep(300L);
         PacketWriter.getInstance().sendTripleShort(8, 27, 77);
         if (this.waitMap(8)) {
            boolean ready = false;

            // Once the state is valid, waits one more second so the new map can settle, then
            // starts SpawnSettings.
            while (true) {
               if (GameState.sharedState != null
                       && GameState.sharedState.channel != null
                       && GameState.sharedState == GameState.current) {
                  ready = true;
               }

               if (ready) {
                  sleep(1000L);
                  (new SpawnSettings()).execute();
                  break;
               }

               WalkBot.sleep(100L);
            }
         }
      }
   }
}
