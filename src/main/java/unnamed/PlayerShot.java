/*
 * Runs one shot fired between two actors: a MissileSprite does the flight, and each update copies
 * its position, derives two side points (four for a doubled type 5 shot) at right angles to the
 * direction of travel, and queues them as fading trail frames. The side offset swings back and
 * forth, so the points weave. draw ages and drops those frames and paints the shot image at the
 * side points. Once the MissileSprite's alive flag is true, update removes the shot from
 * SpriteList.events, calls onHit on the stored actor and sends up to two signals named in
 * spriteNames.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PlayerShot extends AnimatedSprite5{
    private MissileSprite animation;
    // side offset of the trails; swings back and forth by angleStep
    private int angle = 7;
    private int angleStep = -1;
    private int trail1X;
    private int trail1Y;
    private int trail2X;
    private int trail2Y;
    /**
     * Position from the previous update; the heading is measured from it to the current position.
     */
    private int prevX;
    private int prevY;
    private int trail3X;
    private int trail3Y;
    private int trail4X;
    private int trail4Y;
    /**
     * Holds AnimationFrame entries whose originY field draw uses as an age counter.
     */
    private Vector trailPoints = new Vector();
    /**
     * Signal names sent when the shot ends: index 0 goes with argument 1, index 1 with argument 2,
     * and null entries are skipped.
     */
    public String[] spriteNames;
    /**
     * Actor whose onHit runs when the shot ends.
     */
    private ActorSprite position;
    /**
     * Only read for type 5, where it adds the two diagonal trail points.
     */
    boolean doubled;

    public PlayerShot(int startX, int startY, ActorSprite source, ActorSprite target, byte type){
	ActorSprite shotTarget;
	int heading;
	int baseHeading;
	active = type;	
	
	position = target;
	animation = new MissileSprite();
	
	this.prevX = startX;
	prevY = startY;
	shotTarget = target;
	
	if(type != 5){	
	    animation.launch(type, startX, startY, source.pending, shotTarget);
	    baseHeading = GeometryUtil.atan2Degrees(this.prevX - this.posX, -(this.prevY - this.posY));
	    // The heading is turned by 180 here and by 45 in the type 5 branch.
	    animation.setHeading(GeometryUtil.normalizeAngle(baseHeading - 180));
	}else{
	    // type 5 starts from the target's id position and moves that position 200 up
	    this.prevX = target.idX;
	    this.prevY = target.idY;
	    
	    // shotTarget is the same object as target, so this moves the target's own id position.
	    shotTarget.idX = (short) this.prevX;
	    shotTarget.idY = (short)(this.prevY - 200);
	    
	    position = shotTarget;
	    
	    animation.launch(type, this.prevX, this.prevY, target.pending, shotTarget);
	    
	    heading = GeometryUtil.atan2Degrees(this.prevX - this.posX, -(this.prevY - this.posY));
	    animation.setHeading(GeometryUtil.normalizeAngle(heading - 45));
	}
	
	this.spriteNames = new String[2];
    }

    public final void update(){
	if(animation == null) return;
	
	animation.update();
	
	if(!animation.alive){
	    this.posX = animation.posX;
	    this.posY = animation.posY;
	    
	    int heading = GeometryUtil.atan2Degrees(this.prevX - posX, -(this.prevY - this.posY));
	    int sideAngle = GeometryUtil.normalizeAngle(heading + 90);
	    int offsetX = this.angle * GeometryUtil.cosine(sideAngle);
	    // Shifting right by 10 scales the product down by 1024; for example, angle 7 times a trig
	    // value of 512 is 3584, which gives an offset of 3.
	    offsetX >>= 10;
	    int offsetY = -(this.angle * GeometryUtil.sine(sideAngle));
	    offsetY >>= 10;
	    this.trail1X = posX + offsetX;
	    this.trail1Y = posY + offsetY;
	    // Applies the same offset on the opposite side, so the two points straddle the path.
	    sideAngle = GeometryUtil.normalizeAngle(heading - 90);
	    offsetX = this.angle * GeometryUtil.cosine(sideAngle);
	    offsetX >>= 10;
	    offsetY = -(this.angle * GeometryUtil.sine(sideAngle));
	    offsetY >>= 10;
	    this.trail2X = posX + offsetX;
	    this.trail2Y = posY + offsetY;
	    
	    if(active == 5 && this.doubled){
		sideAngle = GeometryUtil.normalizeAngle(heading + 135);
		offsetX = this.angle * GeometryUtil.cosine(sideAngle);
		offsetX >>= 10;
		offsetY = -(this.angle * GeometryUtil.sine(sideAngle));
		offsetY >>= 10;
		// The diagonal pair is also moved 10 right and 10 up.
		this.trail3X = (posX + offsetX) + 10;
		this.trail3Y = (posY + offsetY) - 10;
		sideAngle = GeometryUtil.normalizeAngle(heading - 135);
		offsetX = this.angle * GeometryUtil.cosine(sideAngle);
		offsetX >>= 10;
		offsetY = -(this.angle * GeometryUtil.sine(sideAngle));
		offsetY >>= 10;
		this.trail4X = (this.posX + offsetX) + 10;
		this.trail4Y = (this.posY + offsetY) - 10;
	    }
	    
	    // Starting at 7 with step -1, angle runs 7, 4, 1, -2, -5, -8, -11; at -11 the step flips
	    // and it climbs to 10, then flips again, so it swings between -11 and 10.
	    this.angle += this.angleStep * 3;
	    if(GeometryUtil.abs(this.angle) > 9) this.angleStep *= -1;
		
	    AnimationFrame frame = new AnimationFrame(this.trail1X, this.trail1Y, 0);
	    this.trailPoints.addElement(frame);
	    frame = new AnimationFrame(this.trail2X, this.trail2Y, 0);
	    this.trailPoints.addElement(frame);

	    if(active == 5 && this.doubled){		
		frame = new AnimationFrame(this.trail3X, this.trail3Y, 0);
		this.trailPoints.addElement(frame);
		frame = new AnimationFrame(this.trail4X, this.trail4Y, 0);
		this.trailPoints.addElement(frame);
	    }
	    
	    // Saved after the trail points are built, so the next heading uses this update's position.
	    this.prevX = this.posX;
	    this.prevY = this.posY;
	    return;
	}else{
	    if(active != 5){
		// Leaves a temporary effect at the impact point, image 30 for type 4 and 28 otherwise;
		// type 5 leaves none.
		SpriteList.addTempSprite(animation.posX, animation.posY,
				active == 4 ? 30 : 28);
	    }
	    
	    SpriteList.events.removeElement(this);
	    position.onHit();
	    
	    if(this.spriteNames[0] != null){
		// Both signals are sent 15 above the shot's last position.
		GameState.sharedState.sendSignal(this.spriteNames[0], 0, this.posX, this.posY - 15, 1, -2);
	    }
	    
	    if(this.spriteNames[1] != null){
		GameState.sharedState.sendSignal(this.spriteNames[1], 0, this.posX, this.posY - 15, 2, -2);
	    }
	    
	    return;
	}
    }

    public final void draw(Graphics graphics){
	AnimationFrame frame;

	if(active == 4){
	    // Type 4 steps backward through image 29 in 11-pixel rows, starting at row 17 at age 0,
	    // and drops a frame at age 18.
	    for(int i = 0; i < this.trailPoints.size(); ++i){
		frame = (AnimationFrame) this.trailPoints.elementAt(i);
		ImageBank.drawFrame(graphics, 29, 0, (17 - frame.originY) * 11, 11, 11, frame.x, frame.y, 3);
		frame.originY += 1;
		if(frame.originY >= 18) this.trailPoints.removeElement(frame);
	    }
	}else{
	    // Other types step forward through image 8 in 10-pixel rows and drop a frame at age 10.
	    for(int i = 0; i < this.trailPoints.size(); ++i){
		frame = (AnimationFrame) this.trailPoints.elementAt(i);
		ImageBank.drawFrame(graphics, 8, 0, frame.originY * 10, 10, 10, frame.x, frame.y, 3);
		frame.originY += 1;
		if(frame.originY >= 10) this.trailPoints.removeElement(frame);
	    }
	}

        if(ImageBank.getImage(active) != null){
	    // The shot image is drawn only while alive is false, and only at the side points, not at
	    // posX and posY.
	    if(!this.animation.alive){
		if(active == 5){
		    Image image = ImageBank.getImage(3);
		    if(image != null){
			// Row dx*24 selects the 24-pixel frame, dy is passed as the drawRegion transform, and
			// anchor 3 (HCENTER plus VCENTER) centres the image on the point.
			graphics.drawRegion(image, 0, this.animation.dx * 24, 24, 24, this.animation.dy, this.trail1X,
					   this.trail1Y, 3);
			graphics.drawRegion(image, 0, this.animation.dx * 24, 24, 24, this.animation.dy, this.trail2X,
					   this.trail2Y, 3);
			if(this.doubled){
			    graphics.drawRegion(image, 0, this.animation.dx * 24, 24, 24, this.animation.dy, this.trail3X,
					       this.trail3Y, 3);
			    graphics.drawRegion(image, 0, this.animation.dx * 24, 24, 24, this.animation.dy, this.trail4X,
				               this.trail4Y, 3);
			}
		    }
		}else{
		    Image image = ImageBank.getImage(active);
		    if(image != null){
			graphics.drawRegion(image, 0, this.animation.dx * 24, 24, 24, this.animation.dy, this.trail1X,
					   this.trail1Y, 3);
			    graphics.drawRegion(image, 0, this.animation.dx * 24, 24, 24, this.animation.dy, this.trail2X,
					       this.trail2Y, 3);
		    }
		}
	    }

	    return;
	}

	return;
    }
}
