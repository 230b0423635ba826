/*
 * Sprite that, at a fixed frame, spawns seeking shots from its character's position, one aimed at
 * each actor in its item list.
 */
package unnamed;

import java.util.Vector;

public final class ItemListView extends SpriteBase {

   private Vector items = new Vector();


   public ItemListView(int id) {
   }

   public final void setItems(Vector v) {
      this.items = v;
   }

   public final void update(CharacterSprite c) {
      super.update(c);
      if(c.cV != 0) {
         SpriteBase.updateFrame(c, (34 ^ 38) << -(2 & (218 ^ 216)));
         int count = 195 ^ 206;
         // 195 ^ 206 is 13, and each active update adds 39 ^ 38 = 1, so the shots fire when the
         // counter reaches 13.
         if(c.frameCounter == count) {
            if(this.items.size() > 0) {
               for(int nop = 167 ^ 167; nop < this.items.size(); ++nop) {
                  Actor2 actor = (Actor2)this.items.elementAt(nop);
                  SpriteList.sprites.addElement(new SeekingShot((ActorSprite)actor, c.idX, c.idY, (114 ^ 114) != 0));
               }
            } else {
               // An empty list still fires one shot, aimed at c.menu.
               SpriteList.sprites.addElement(new SeekingShot(c.menu, c.idX, c.idY, (50 ^ 50) != 0));
            }
         }

         c.frameCounter += 39 ^ 38;
      }
   }
}
