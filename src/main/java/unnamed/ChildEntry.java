package unnamed;

/**
 * The ChildEntry class represents a timed animated sprite.
 * It controls a display duration via a deadline and finishes when expired.
 */
public final class ChildEntry extends AnimatedSprite5 {
  /** The duration in seconds to display this sprite. */
  private int delay;

  /** The time at which the sprite should finish display. */
  public long deadline;

  /**
   * Constructs a ChildEntry with a given sprite type and position.
   *
   * @param spriteId the ID of the sprite resource to animate
   * @param x the X coordinate of the sprite
   * @param y the Y coordinate of the sprite
   */
  public ChildEntry(int spriteId, int x, int y) {
    super(spriteId, x, y);
    delay = -1;
    deadline = 0L;
  }

  /**
   * Starts the display timer for this sprite.
   *
   * @param seconds the delay in seconds before finishing display
   */
  public final void start(int seconds) {
    delay = seconds;
    deadline = System.currentTimeMillis() + delay * 1000;
    if (delay <= 0) {
      this.finished = true;
    }
  }

  /**
   * Indicates whether this sprite is considered a special one.
   * Special sprites are those whose ID is one of a fixed set.
   *
   * @return true if spriteId corresponds to a special sprite
   */
  public final boolean isSpecial() {
    switch (this.spriteId) {
      case 20:
      case 22:
      case 23:
      case 24:
      case 25:
      case 27:
        return true;
      default:
        return false;
    }
  }

  /**
   * Updates the sprite animation: advances its frame every other tick
   * and marks finished if the deadline has been passed.
   */
  @Override
  public final void update() {
    if (GameState.frameCounter % 2 == 0) {
      this.frame = (this.frame + 1) % AnimatedSprite5.frameTable[this.spriteId].length;
    }
    if (System.currentTimeMillis() > this.deadline) {
      this.finished = true;
    }
  }

  /**
   * Sets the X and Y coordinates of this sprite.
   *
   * @param x the X coordinate
   * @param y the Y coordinate
   */
  public final void setPosition(int x, int y) {
    this.posX = x;
    this.posY = y;
  }
}
