/*
 * Draws a thick two-tone line from a start point to an end point, shown as a burst of colored
 * parallel lines with a narrower 0xFFFFFF core. The constructors set the endpoints and an initial
 * thickness held in lifeTime, which update or update2 count down frame by frame; update drops the
 * object from the shared effect lists once it reaches zero.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class JoinLink extends Screen {
   /**
    * Direction of the start-to-end vector; paint uses it to pick the axis along which the parallel
    * lines are offset.
    */
   private int angle;
   /**
    * Counts down in update and update2, and doubles as the half-thickness in pixels that paint
    * draws.
    */
   private int lifeTime;
   private int startX;
   private int startY;
   private int deltaX;
   private int deltaY;
   /**
    * Frames to wait before update2 begins shrinking lifeTime.
    */
   private int phaseTimer;
   /**
    * paint draws nothing while this is zero or more; the default of -1 lets the first two
    * constructors draw at once.
    */
   private int startDelay = -1;
   public int endX;
   public int endY;

   /**
    * colorIndex picks the outer color from this table and must be 0 to 2; only the first
    * constructor sets it, from t.
    */
   private int[] palette = new int[]{16741818, 8388469, 7710463};
   private int colorIndex = 0;
   /**
    * Starts at the source offset by rad and Y, ends above the target, and begins thickest at 6. It
    * also lays out the target, adds a sprite there and sends shownValue as text near the target's
    * lower edge.
    */
   public JoinLink(ActorSprite source, ActorSprite target, int rad, int Y, int shownValue, int t) {
      this.startX = source.idX + rad;
      this.startY = source.idY + Y;
      this.endX = target.idX;
      this.endY = target.idY - 28;
      this.deltaX = this.endX - this.startX;
      this.deltaY = this.endY - this.startY;
      this.angle = GeometryUtil.atan2Degrees(this.deltaX, this.deltaY);
      this.lifeTime = 6;
      this.colorIndex = t;
      target.applyLayout();
      SpriteList.addSprite(target.idX, target.idY + target.height - 10, 11);
      GameState.sharedState.sendSignal(StringDecoder.text("") + shownValue, 0, target.idX, target.idY + target.height - 15, 1, -2);
   }

   public JoinLink(int startX, int startY, int endX, int endY, int reserved1, int reserved2) {
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
      this.deltaX = this.endX - this.startX;
      this.deltaY = this.endY - this.startY;
      this.angle = GeometryUtil.atan2Degrees(this.deltaX, this.deltaY);
      // Thinner start of 2 with a 40-frame hold in update2.
      this.lifeTime = 2;
      this.phaseTimer = 40;
   }
   
   public JoinLink(int startX, int startY, int endX, int endY, int reserved1, int reserved2, int startDelay) {
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
      this.deltaX = this.endX - this.startX;
      this.deltaY = this.endY - this.startY;
      this.angle = GeometryUtil.atan2Degrees(this.deltaX, this.deltaY);
      // Same as the previous constructor but 3 thick, with a 100-frame hold and a start delay.
      this.lifeTime = 3;
      this.phaseTimer = 100;
      this.startDelay = startDelay;
   }

   public final void setState(int state) {
   }

   /**
    * Counts startDelay and phaseTimer down, and shrinks lifeTime only after phaseTimer reaches
    * zero.
    */
   public final void update2() {
      if (this.startDelay >= 0) this.startDelay -= 1;
      if(this.phaseTimer >= 0) this.phaseTimer -= 1;
      if (this.phaseTimer <= 0) this.lifeTime -= 1;
      if (this.lifeTime <= 0) this.visible = true;
   }
   public final void drawLayer(int hp, int mp, int s, int danger, byte b, ActorSprite a, ActorSprite v) {
   }

   public final void update() {
      this.lifeTime -= 1;
      if (this.lifeTime <= 0) {
         // Each list is checked before removal, so the same object can be cleared from either or
         // both.
         if(GameState.sharedState.effects.contains(this)) GameState.sharedState.effects.removeElement(this);
         if(GameScreen3.globalObjects.contains(this)) GameScreen3.globalObjects.removeElement(this);
      }
   }

   public final void paint(Graphics c) {
      if(this.startDelay < 0) {
         int foo;
         // Near-vertical lines are widened sideways and all others up and down, so the band keeps
         // its width whatever the slope.
         if(this.angle > 60 && this.angle < 120 || this.angle > 240 && this.angle < 300) {
            c.setColor(this.palette[this.colorIndex]);
            // Each step draws lines at +foo and -foo, so lifeTime 6 covers offsets -5 to 5; foo 0
            // draws the centre line twice.
            for(foo = 0; foo < this.lifeTime; ++foo) {
               c.drawLine(this.startX + foo, this.startY, this.startX + foo + this.deltaX, this.startY + this.deltaY);
               c.drawLine(this.startX - foo, this.startY, this.startX - foo + this.deltaX, this.startY + this.deltaY);
            }
            c.setColor(16777215);
            // The core uses half the thickness: for lifeTime 6, foo runs 0 to 2 and covers offsets
            // -2 to 2 over the colored band.
            for(foo = 0; foo < this.lifeTime / 2; ++foo) {
               c.drawLine(this.startX + foo, this.startY, this.startX + foo + this.deltaX, this.startY + this.deltaY);
               c.drawLine(this.startX - foo, this.startY, this.startX - foo + this.deltaX, this.startY + this.deltaY);
            }
         } else {
            c.setColor(this.palette[this.colorIndex]);
            for(foo = 0; foo < this.lifeTime; ++foo) {
               c.drawLine(this.startX, this.startY + foo, this.startX + this.deltaX, this.startY + this.deltaY + foo);
               c.drawLine(this.startX, this.startY - foo, this.startX + this.deltaX, this.startY + this.deltaY - foo);
            }
            c.setColor(16777215);
            for(foo = 0; foo < this.lifeTime / 2; ++foo) {
               c.drawLine(this.startX, this.startY + foo, this.startX + this.deltaX, this.startY + this.deltaY + foo);
               c.drawLine(this.startX, this.startY - foo, this.startX + this.deltaX, this.startY + this.deltaY - foo);
            }
         }

      }
   }
}
