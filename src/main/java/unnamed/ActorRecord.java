package unnamed;

// The base of ChaseSprite, an actor drawn by ActorSprite.paint through its draw(). Its members are those
// ChaseSprite runs on, under its names: it keeps its own state and facing beside ActorSprite's hitFlag and
// pending, and its step size in ActorSprite.frameHeight.
public abstract class ActorRecord extends ActorSprite {
	// The state update() runs: 0 wander, 1 follow, 2 route, 3 return, 4 rest, 6 approach the player.
	public byte action;
	// The direction the sprite faces: 0 down, 1 up, 2 left, 3 right.
	public short direction2;
	// The frame values read from the sprite's FrameSet once it is cached (savedPhase with them).
	public short initialFrame;
	public short animSpeed;
}
