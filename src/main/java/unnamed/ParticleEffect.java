/*
 * Runs an effect placed on the map, drawn either as a two-frame sprite (mode 0) or as rising
 * particles (any other mode). update() adds two particles per call while the effect overlaps the
 * view given by GameScreen3.baseSpeed, GameScreen3.counter2 and GameState's width and height. For
 * visible effects, update() also checks the player's map and distance. draw() renders and ages the
 * particles in the items vector, so particles only move and expire on calls where the effect
 * passes draw's bounds test. The dirty flag sends the proximity report at most once for each
 * instance.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ParticleEffect extends AnimatedSprite5 {

   /**
    * Tick counter for the mode 0 sprite strip; draw cycles it from 0 to 11.
    */
   private int frame = 0x0000000f ^ 0x0000000f;
   /**
    * Mode 0 draws the sprite strip and any other value draws particles; in update, 1 and 0 also
    * choose which sprite list is cleared when the map differs.
    */
   private byte mode = (byte)(0x63 ^ 0x63);
   /**
    * Index life / 10 picks a colour, while colour index 5 forces entry 4 and colour index 15
    * forces entry 5.
    */
   private static int[] palette = new int[]{
      15006715,
      11598072,
      7994363,
      4062203,
      16383610,
      16682106
   };
   /**
    * AnimationFrame particles: update adds them and draw removes them once their life drops below
    * zero.
    */
   private Vector items = new Vector();
   /**
    * When true, update checks the player's map and distance on each call.
    */
   private boolean visible = (0x2b ^ 0x2b) != 0;
   /**
    * Set once the proximity report has been sent, so it is not sent again.
    */
   private boolean dirty = (0x00000096 ^ 0x00000096) != 0;


   public ParticleEffect(int x, int y, short spriteId, byte mode, boolean visible) {
      this.visible = visible;
      this.posX = x;
      this.posY = y;
      this.spriteId = spriteId;
      this.mode = mode;
      this.dirty = (0x8d ^ 0x8d) != 0;
   }

   public final void update() {
      // spawn new particles while the effect is on screen
      if(this.spriteId != 0 && this.posX + (0x00000049 ^ 0x0000005d) > GameScreen3.baseSpeed && this.posX - (0x00000001 ^ 0x00000015) < GameScreen3.baseSpeed + GameState.width && this.posY > GameScreen3.counter2 && this.posY < GameScreen3.counter2 + GameState.height) {
         // The bounds test above widens x by 20 pixels on each side but needs y strictly inside
         // the view; each pass adds one particle, two in all.
         for(int i = 0x2 ^ 0x2; i < (0x62 ^ 0x60); ++i) {
            int angle = ImageBank.random(0x000000ad ^ 0x000001c5);
            // The horizontal offset is 18 times the cosine shifted right 10 bits, which places the
            // particle on a ring around posX, posY.
            int dx = (0x41 ^ 0x53) * GeometryUtil.cosine(GeometryUtil.normalizeAngle(angle)) >> (0x0000006d ^ 0x00000067);
            int dy = -((0x55 ^ 0x47) * GeometryUtil.sine(GeometryUtil.normalizeAngle(angle))) >> (0x0000006c ^ 0x00000066);
            // Cuts the vertical offset to about two thirds, which flattens the ring; for example
            // dy -12 becomes -12 - (-4) = -8.
            dy -= dy / (0x00000025 ^ 0x00000026);
            // Built with 15 plus ImageBank.random(20) as its third value and a colour index from
            // ImageBank.random(20); draw gives indices 5 and 15 fixed colours.
            AnimationFrame particle;
            (particle = new AnimationFrame(this.posX + dx, this.posY + dy, (byte)((0x00000048 ^ 0x00000047) + ImageBank.random(0x0000005b ^ 0x0000004f)))).colorIndex = (byte)ImageBank.random(0x0000001f ^ 0x0000000b);
            this.items.addElement(particle);
         }
      }

      if(this.visible) {
         if(this.spriteId != GameState.sharedState.mapId) {
            // On a different map, mode 1 clears SpriteList.tempSprites and mode 0 clears
            // SpriteList.sprites, and each ends the update; other modes do nothing here.
            if(this.mode == (0x89 ^ 0x88)) {
               SpriteList.tempSprites.removeAllElements();
               return;
            }

            if(this.mode == 0) {
               SpriteList.sprites.removeAllElements();
               return;
            }
         } else if(!this.dirty && GeometryUtil.distance(this.posX, this.posY, GameState.sharedState.channel.idX, GameState.sharedState.channel.idY) < (0x0000002b ^ 0x0000003a)) {
            // player reached the effect: report it once
            PacketWriter.getInstance().writeDividedBytes(this.posX, this.posY, this.spriteId);
            // Runs after the position and sprite id are sent, which happens when the distance is
            // under 17.
            GameState.sharedState.sessionRef = null;
            OrbitEffect.getInstance().start2();
            // Evaluates to true (3 != 0), so later updates skip the report.
            this.dirty = (0x000000d8 ^ 0x000000db) != 0;
         }
      }

   }

   public final void draw(Graphics g) {
      // Uses the same 20-pixel horizontal margin as update, but posY may lie up to 40 pixels below
      // the view's bottom edge.
      if(this.posX + (0x0000000f ^ 0x0000001b) > GameScreen3.baseSpeed && this.posX - (0x0000000f ^ 0x0000001b) < GameScreen3.baseSpeed + GameState.width && this.posY > GameScreen3.counter2 && this.posY - (0x0000006f ^ 0x00000047) < GameScreen3.counter2 + GameState.height) {
         if(this.mode != 0) {
            for(int i = 0x6 ^ 0x6; i < this.items.size(); ++i) {
               AnimationFrame particle;
               if((particle = (AnimationFrame)this.items.elementAt(i)).colorIndex == (0x00000028 ^ 0x0000002d)) {
                  g.setColor(palette[0x000000bb ^ 0x000000bf]);
               } else if(particle.colorIndex == (0x0000002c ^ 0x00000023)) {
                  g.setColor(palette[0x00000054 ^ 0x00000051]);
               } else {
                  // Any other particle takes its colour from its life, for example life 27 picks
                  // palette[2].
                  g.setColor(palette[particle.life / (0x0000003e ^ 0x00000034)]);
               }

               // Draws a streak 1 pixel wide and 1 + life/3 high that ends just above y; for
               // example life 12 gives a 5-pixel bar from y-5 to y-1.
               g.fillRect(particle.x, particle.y - ((0x000000a5 ^ 0x000000a4) + particle.life / (0x0000007e ^ 0x0000007d)), (0x00000024 ^ 0x00000025), (0x0000005e ^ 0x0000005f) + particle.life / (0x00000045 ^ 0x00000046));
               // Each draw moves the particle up 2 pixels and takes one point of life; the
               // particle is removed once life goes negative.
               particle.y -= (0x8 ^ 0xa);
               particle.life -= (0x00000083 ^ 0x00000082);
               if(particle.life < 0) {
                  this.items.removeElementAt(i);
               }
            }

         } else {
            // animated sprite strip: frames are 24 pixels apart, each shown for 6 ticks
            g.drawRegion(ImageBank.currentImage(), 0x00000049 ^ 0x00000049, this.frame / (0x00000017 ^ 0x00000011) * (0x0000008e ^ 0x00000096), 0x000000bf ^ 0x00000098, 0x00000043 ^ 0x0000005b, 0x0000004c ^ 0x0000004c, this.posX, this.posY, (0x00000097 ^ 0x00000094));
            // The region is 39 by 24 pixels from source x 0, untransformed and centred on posX,
            // posY through anchor 3 (HCENTER|VCENTER).
            this.frame += (0x42 ^ 0x43);
            // Wrapping at 12 limits the strip to two frames, at source y 0 and 24.
            if(this.frame >= (0x0000000e ^ 0x00000002)) {
               this.frame = 0x29 ^ 0x29;
            }

         }
      }
   }
}
