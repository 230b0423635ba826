/*
 * Runs a timed attack animation for a character against target actors. setItems and replaceItems
 * both rebuild the target list from the shared game state. update advances the character one frame
 * per call, picking pose and facing from the frame counter, and on frame 9 traces paths to every
 * target and applies hits and floating signals.
 */
package unnamed;

import java.util.Vector;

public final class SpriteScene extends SpriteBase {
   /**
    * Emptied on each reload, so old targets never carry over.
    */
   private Vector entries;
   /**
    * Position recorded on the latest even frame below 10; frame 9 uses it as the path origin.
    */
   private int lastX;
   private int lastY;
   /**
    * Only compared with 4, to set the last buildPaths flag.
    */
   private int mode;
   /**
    * Created on the first frame 9, then reset and reused.
    */
   private PathTracer batch;

   public SpriteScene(int mode) {
      this.entries = new Vector();
      this.mode = mode;
   }

   @Override
   public final void setItems(Vector targets) {
      this.loadTargets(targets);
   }

   @Override
   public final void replaceItems(Vector targets) {
      this.loadTargets(targets);
   }

   // Resolves each actor to its sprite in the world, skipping actors that have none.
   private void loadTargets(Vector targets) {
      this.entries.removeAllElements();

      for(int index = 0; index < targets.size(); ++index) {
         ActorSprite actor = (ActorSprite)targets.elementAt(index);
         Actor2 sprite;
         // Lookup is keyed by the target's baseX.
         if((sprite = GameState.sharedState.getActor(actor.baseX)) != null) {
            this.entries.addElement(sprite);
         }
      }

   }

   @Override
   public final void update(CharacterSprite character) {
      SpriteScene scene;
      character.pose = 4;
      // Frame 16 ends the cycle; the increment at the end then leaves the counter at 1.
      if(character.frameCounter == 16) {
         character.phase = 0;
         character.frameCounter = 0;
         character.facing = 0;
      } else if(character.frameCounter >= 14 && character.frameCounter < 16) {
         character.pose = 5;
         character.facing = 7;
      } else if(character.frameCounter != 13 && character.frameCounter != 12) {
         if(character.frameCounter != 11 && character.frameCounter != 10) {
            if(character.frameCounter % 2 == 0) {
               this.lastX = character.idX;
               this.lastY = character.idY;
               SpriteList.addSprite(character.idX, character.idY - 40, 3);
            }

            character.pose = 4;
            character.facing = 4;
         } else {
            character.pose = 4;
            character.facing = 5;
         }
      } else {
         character.pose = 5;
         character.facing = 6;
      }

      // On frame 9, trace paths from the last position to every target and apply the hit.
      if(character.frameCounter == 9) {
         scene = this;
         if(this.batch == null) {
            scene.batch = new PathTracer();
         }

         scene.batch.reset();

         for(int index = 0; index < scene.entries.size(); ++index) {
            Actor2 sprite = (Actor2)scene.entries.elementAt(index);
            scene.batch.nodes.addElement(new AnimationFrame(sprite.idX, sprite.idY));
         }

         // The origin sits 40 above the recorded point, matching the marker.
         if(scene.batch.nodes.size() > 0) {
            scene.batch.buildPaths(scene.batch.nodes, new AnimationFrame(scene.lastX, scene.lastY - 40), scene.mode == 4);
            SpriteList.tempSprites.addElement(scene.batch);
         }

         for(int entryIndex = 0; entryIndex < this.entries.size(); ++entryIndex) {
            // One actor's failure is printed and the loop moves on to the rest.
            try {
               if(!((Actor2)this.entries.elementAt(entryIndex)).isRemoved()) {
                  ActorSprite actor = (ActorSprite)this.entries.elementAt(entryIndex);
                  // A startX of 0 or 2000000 suppresses the numeric signal.
                  if(character.startX != 0 && character.startX != 2000000) {
                     GameState.sharedState.sendSignal(StringDecoder.decryptString("") + character.startX, 0, actor.idX, actor.idY - 15, 1, -2);
                  }

                  // dirty indexes Message2.strings; 0 or out-of-range values are skipped.
                  if(character.dirty != 0 && character.dirty < Message2.strings.length) {
                     GameState.sharedState.sendSignal(Message2.strings[character.dirty], 0, actor.idX, actor.idY - 15, 2, -2);
                  }

                  actor.onHit();
               }
            } catch (Exception e) {
               Exception error;
               (error = e).printStackTrace();
            }
         }
      }

      character.frameCounter += 1;
   }

   @Override
   public final void onEnemy(Enemy enemy) {
   }
}
