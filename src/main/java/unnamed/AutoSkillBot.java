/*
 * Starts at most one background thread that finds the live actor nearest the player's character on
 * the shared screen and casts skill slots 0 to 3 and 8 to 10 at it, pausing 150 ms after each
 * cast. The static running flag is set inside the synchronized start and cleared in run's finally
 * block, so a second thread cannot start while one is working. start also does nothing while
 * AutoRunner.pauseAfterReLogin is set.
 */
package unnamed;

import java.util.Vector;

public final class AutoSkillBot implements Runnable {
   public static volatile boolean running = false;
   
   /**
    * Synchronized so two callers cannot both see running as false and both start a thread.
    */
   public static synchronized void start() {
      if (!running && !AutoRunner.pauseAfterReLogin) {
         running = true;
         (new Thread(new AutoSkillBot(), StringDecoder.decryptString(""))).start();
      }

   }

   public static void sleep(long millis) {
      try {
         Thread.sleep(millis);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

   }

   /**
    * Returns null when the screen, its object list or the local character is missing, or when no
    * actor qualifies.
    */
   private Actor2 findNearestTarget(GameScreen3 gameScreen2) {
      Actor2 nearest = null;
      int bestDist = Integer.MAX_VALUE;
      if (gameScreen2 != null && gameScreen2.objects != null) {
         if (GameState.sharedState != null && GameState.sharedState.channel != null) {
            CharacterSprite local = GameState.sharedState.channel;

            for(int i = 0; i < gameScreen2.objects.size(); ++i) {
               Actor2 candidate = (Actor2)gameScreen2.objects.elementAt(i);
               // The player's own character is among the actors; its target is another.
               if (candidate != null && candidate != local && candidate.alive && candidate.phase != 3 && candidate.phase != 8) {
                  int dx = candidate.idX - local.idX;
                  int dy = candidate.idY - local.idY;
                  // Squared distance is enough to compare nearness without a square root, e.g. dx
                  // 3 and dy 4 give 25.
                  int dist = dx * dx + dy * dy;
                  if (dist < bestDist) {
                     bestDist = dist;
                     nearest = candidate;
                  }
               }
            }

            return nearest;
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   private boolean containsGroup(Vector vector, Actor2 actor) {
      if (vector != null && actor != null) {
         for(int i = 0; i < vector.size(); ++i) {
            Actor2 other = (Actor2)vector.elementAt(i);
            if (other != null && other.groupId == actor.groupId) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   public void AutoSkill(GameScreen3 gameScreen2) {
      if (gameScreen2 != null && GameState.sharedState != null && GameState.sharedState.channel != null) {
         CharacterSprite local = GameState.sharedState.channel;
         Actor2 nearest = this.findNearestTarget(gameScreen2);
         if (nearest == null) {
            return;
         }

         // Steps through indices 0 to 10; with 4 to 7 skipped, up to seven slots are cast per run.
         for(int i = 0; i < 11; i = (byte)(i + 1)) {
            // slots 4 to 7 are not cast
            if (i < 4 || i > 7) {
               int energyCost = GridChecker.costFor(local.fuel, i);
               int manaCost = GridChecker.manaCost(i, CharacterSprite.keyBuffer[i]);
               // Clamped so the value passed to findNearby is never below 255, e.g. a cost of 100
               // becomes 255 and 300 stays 300.
               if (energyCost < 255) {
                  energyCost = 255;
               }

               Vector<Actor2> entries = gameScreen2.findNearby(nearest, energyCost);
               if (entries == null) {
                  entries = new Vector<>();
               }

               // The target itself is added unless an entry already shares its groupId.
               if (!this.containsGroup(entries, nearest)) {
                  entries.addElement(nearest);
               }

               if (!entries.isEmpty()) {
                  gameScreen2.target = nearest;
                  PacketWriter.getInstance().assignSkill((byte)i, entries);
                  local.onSkillCast();
                  // The slot's mana cost is taken off the local rowOffset after each cast.
                  local.rowOffset -= manaCost;
                  sleep(150L);
               }
            }
         }

      }
   }

   @Override
   public void run() {
      try {
         this.AutoSkill(GameState.sharedState);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // Cleared even when AutoSkill throws, so start can launch a new thread later.
         running = false;
      }

   }
}
