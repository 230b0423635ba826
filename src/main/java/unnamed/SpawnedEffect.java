/*
 * Draws an effect that starts offset from a spawn point and moves back toward it with a step that
 * grows each tick. It registers a sprite position every update. On reaching the point it may send
 * the stored value as a signal, removes itself from the temporary sprites and adds a particle
 * burst at the point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SpawnedEffect extends AnimatedSprite5 { private int age;
   private int originX;
   private int value;
   private byte frame7;
   private int originY;

   public SpawnedEffect(int x, int y, int value) {
      this.originX = x;
      this.originY = y;
      // The start position is pushed away from the origin so the effect has a distance to travel
      // back.
      this.posX = x - (0x2b ^ 0x4f);
      this.posY = y - (0xe ^ 0xc6);
      this.age = 0x57 ^ 0x56;
      this.value = value;
   }

   public final void update() {
      this.age += 0x19 ^ 0x18;
      SpriteList.addSprite(this.posX, this.posY, 0x57 ^ 0x77);
      // Move back toward the origin with a step that grows each tick
      int angle_to_origin = GeometryUtil.angle(this.originX - this.posX, -(this.originY - this.posY));
      // The step is age times the cosine, shifted down, so it grows as age rises each update.
      int cos_angle = (this.age * GeometryUtil.cosine(angle_to_origin)) >> (0x18 ^ 0x12);
      int sin_angle = -(this.age * GeometryUtil.sine(angle_to_origin)) >> (0xb9 ^ 0xb3);
      this.posX += cos_angle;
      this.posY += sin_angle;
      // Arrival counts once the remaining distance is no more than the current step size, so a
      // large step cannot overshoot without ending.
      if (GeometryUtil.distance(this.posX, this.posY, this.originX, this.originY) <= this.age) {
         // A value of 2000000 suppresses the signal.
         if (this.value != 2000000) {
            GameState.sharedState.sendSignal(new StringBuffer(StringDecoder.text("")).append(this.value).toString(), 0x79 ^ 0x79, this.posX, this.posY - (0xb5 ^ 0xba), 0xb7 ^ 0xb6, 0xa ^ 0xfffffff4);
         }
         SpriteList.tempSprites.removeElement(this);
         ParticleSystem particleSystem = new ParticleSystem(this.originX, this.originY, 0xa ^ 0x16, 0x81 ^ 0x82, 0x9f ^ 0xbf, 0x80 ^ 0x9f, (0x4e ^ 0x4e) != 0, (0xc0 ^ 0xc0) != 0);
         SpriteList.sprites.addElement(particleSystem);
      }
   }

   public final void draw(Graphics graphics) {
      // Dividing frame7 makes each image frame stay for several draws before the wrapping counter
      // moves on.
      ImageBank.drawFrame(graphics, 0x7d ^ 0x62, 0x96 ^ 0x96, this.frame7 / (0x8d ^ 0x8e) * (0x40 ^ 0x54), 0x31 ^ 0x25, 0x64 ^ 0x70, this.posX, this.posY, 6 ^ 5);
      this.frame7 += 0x56 ^ 0x57;
      if (this.frame7 >= (0x6c ^ 0x6a)) {
         this.frame7 = (byte) (0x81 ^ 0x81);
      }
   }
}
