package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Animated sprite that moves in steps from its start point to a target point.
 */
public final class SnowEffect extends AnimatedSprite5 {

	/** Target particle x. */
    private int color;
    /** Target particle y. */
    private int alpha;
    /** Current index along the particle path. */
    private int index;
    /** Cached sequence of x positions. */
    private int[] xPositions;
    /** Cached sequence of y positions. */
    private int[] yPositions;
    /** Horizontal delta for interpolation. */
    private int deltaX;
    /** Vertical delta for interpolation. */
    private int deltaY;
    /** Ticks before the sprite starts moving along its path. */
    private int delay5;
    /** Current animation frame. */
    private byte phase;

    /**
     * Create the effect moving from (x, y) to (color, alpha).
     */
	public SnowEffect(int x, int y, int color, int alpha) {
		this.alpha = 62 ^ 62;
		this.index = 53 ^ 53;
		this.posX = x;
		this.posY = y;
		this.color = color;
		this.alpha = alpha;
		SnowEffect fx = this; 
		fx.deltaX = fx.color - fx.posX;
		fx.deltaY = fx.alpha - fx.posY;
		GeometryUtil.atan2Degrees(fx.deltaX, fx.deltaY);
		int distance = (Math.abs(fx.deltaX) + Math.abs(fx.deltaY)) / (142 ^ 154);
		int itemCount;
		if ((itemCount = distance) < (51 ^ 49)) {
			itemCount = 119 ^ 117;
		}
		fx.xPositions = new int[itemCount];
		fx.yPositions = new int[itemCount];
		for (int itemIndex = 31 ^ 31; itemIndex < itemCount; ++itemIndex) {
			fx.xPositions[itemIndex] = fx.posX + itemIndex * fx.deltaX / itemCount;
			fx.yPositions[itemIndex] = fx.posY + itemIndex * fx.deltaY / itemCount;
		}

		fx.delay5 = 166 ^ 172;
	}

    /**
     * Paint the current frame at the current path position.
     */
	public final void draw(Graphics graphics) {
		int imageIndex = 50 ^ 56;
		if (ImageBank.getImage(imageIndex) != null) {
			graphics.drawRegion(ImageBank.getImage(153 ^ 147), 62 ^ 62, this.phase * FrameTable.cells[131 ^ 130][10 ^ 0], FrameTable.cells[196 ^ 196][110 ^ 100], FrameTable.cells[30 ^ 31][87 ^ 93], 82 ^ 82, this.xPositions[this.index], this.yPositions[this.index], 171 ^ 168);
		}

	}

    /**
     * Advance the effect each tick.
     */
	public final void update() {
        if(delay5 >= 0) {
            --delay5;
        }
        phase = (byte)(phase + (176 ^ 177));
        if(phase >= (92 ^ 95)) {
            phase = (byte)(184 ^ 184);
        }
        if(delay5 < 0) {
            if(index < xPositions.length) {
                ++index;
            }
            if(index >= xPositions.length) {
                index = xPositions.length - (126 ^ 127);
                xPositions[index] = this.color;
                yPositions[index] = this.alpha;
                finished = (177 ^ 176) != 0;
            }
        }
    }
	
}
