package unnamed;

final class SpriteFrame {
  int left;
  int top;
  int right;
  int bottom;
  boolean visible;
  // The point as Stage moves it, from (left, top) halfway toward (right, bottom) each step, and whether it
  // has arrived.
  int x;
  int y;
  int targetX;
  int targetY;
  boolean finished;
  // The sprite id SpriteRegistry looks a registered frame up by.
  short spriteId;

  public SpriteFrame(Stage stage, int x, int y, int frameIndex) {
    this.left = x;
    this.top = y;
    this.right = x + GeometryUtil.cosine(frameIndex) * 100 / 1024;
    this.bottom = y + GeometryUtil.sine(frameIndex) * 100 / 1024;
    this.x = this.left;
    this.y = this.top;
    this.targetX = this.right;
    this.targetY = this.bottom;
  }
}
