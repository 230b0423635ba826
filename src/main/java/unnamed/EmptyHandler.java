/*
 * Actor sprite whose constructor and target-position setter both ignore their arguments and do
 * nothing.
 */
package unnamed;

final class EmptyHandler extends ActorSprite {
    
   EmptyHandler(Sprite2 sprite) {
   }
   
   public final void setTargetPosition(short newX, short newY) {
   }
}
