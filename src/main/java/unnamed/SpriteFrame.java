package unnamed;

final class SpriteFrame {
  int left;
  int top;
  int right;
  int bottom;
  boolean visible;

  public SpriteFrame(Stage stage, int x, int y, int frameIndex) {
    this.left = x;
    this.top = y;
    this.right = x + GeometryUtil.cosine(frameIndex) * 100 / 1024;
    this.bottom = y + GeometryUtil.sine(frameIndex) * 100 / 1024;
  }
}
