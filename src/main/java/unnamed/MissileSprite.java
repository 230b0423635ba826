/*
 * Moves a homing projectile. launch sets the position, the target, one of four start headings and
 * a speed from the table. Each update then steers toward the target's vertical midpoint,
 * accelerates, moves and picks a facing frame. alive becomes true when there is no target, when
 * the target is within 16 pixels, or after 60 updates.
 */
package unnamed;

public final class MissileSprite {
	public int posX, posY;
	public int dx, dy;
	public boolean alive = false;
	public boolean locked = false;
	public ActorSprite target;
	public int angleIndex = 0;
	private short speed;
	private int velX, velY;
	private int heading;
	int age;
	/**
	 * Indexed by launch's speedIndex, 0 to 10, with 20 mapped to 2. Speed is 256 times the entry,
	 * so 60 gives 15360, already above update's 8192 cap.
	 */
	private static short speedTable[] = new short[11];

	static {
    speedTable[0] = 1;
    speedTable[1] = 60;
    speedTable[2] = 8;
    speedTable[3] = 1;
    speedTable[4] = 1;
    speedTable[5] = 16;
    speedTable[6] = 60;
    speedTable[7] = 18;
    speedTable[8] = 60;
    speedTable[9] = 1;
    speedTable[10] = 1;
  }

	public final void setHeading(int angle) {
    heading = angle;
    // Velocities are fixed-point values with 10 fractional bits
    velX = (speed * GeometryUtil.cos(angle)) >> 10;
    velY = (speed * GeometryUtil.sin(angle)) >> 10;
  }

	public final void launch(int speedIndex, int startX, int startY, int angleIdx, ActorSprite targetActor) {
    posX = startX;
    posY = startY;
    target = targetActor;
  
    // Any other angleIdx leaves the previous heading in place.
    switch (angleIdx) {
      case 0: heading = 90; break;
      case 1: heading = 270; break;
      case 2: heading = 180; break;
      case 3: heading = 0; break;
    }
  
    int idx = (speedIndex == 20) ? 2 : speedIndex;
    speed = (short)(256 * speedTable[idx]);
  
    age = 0;
    velX = (speed * GeometryUtil.cos(heading)) >> 10;
    velY = (speed * GeometryUtil.sin(heading)) >> 10;
  }

	public final void update() {
    if (target == null) {
      alive = true;
      return;
    }
  
    int dx = target.idX - posX;
    int dy = target.idY - (target.height >> 1) - posY;
    age++;
  
    if ((GeometryUtil.abs(dx) < 16) && (GeometryUtil.abs(dy) < 16) || (age > 60)) {
      alive = true;
      return;
    }
  
    // Steer toward the target, turning at most 15 degrees per update
    int targetAngle = GeometryUtil.atan2(dx, dy);
    int deltaAngle = Math.abs(targetAngle - heading);
  
    // Turns only when the target lies within 90 degrees of the heading or farther than 64 pixels,
    // since 4096 is 64 squared.
    if ((deltaAngle < 90) || (dx * dx + dy * dy > 4096)) {
      // Within 15 degrees the heading snaps to the target. A difference of 0 to 179, or one below
      // -180, turns +15: heading 350 toward 10 gives -340, so heading goes to 365 before
      // wrapAngle.
      if (Math.abs(targetAngle - heading) < 15) {
        heading = targetAngle;
      } else if ((targetAngle - heading >= 0 && targetAngle - heading < 180) || 
                 (targetAngle - heading < -180)) {
        heading = GeometryUtil.wrapAngle(heading + 15);
      } else {
        heading = GeometryUtil.wrapAngle(heading - 15);
      }
    }
  
    // Unless locked, speed grows by 1024 per update up to 8192; from 2048 that takes six updates.
    if (!locked && speed < 8192) {
      speed += 1024;
    }
  
    velX = (speed * GeometryUtil.cos(heading)) >> 10;
    velY = (speed * GeometryUtil.sin(heading)) >> 10;
  
    int rdx = (dx + velX) >> 10;
    posX += rdx;
    int rdy = (dy + velY) >> 10;
    posY += rdy;
  
    // The facing frame comes from the step actually taken, with y negated.
    angleIndex = FrameTable.directionIndex(GeometryUtil.atan2(rdx, -rdy));
    this.dx = FrameTable.dxTable[angleIndex];
    this.dy = FrameTable.dyTable[angleIndex];
  }
}
