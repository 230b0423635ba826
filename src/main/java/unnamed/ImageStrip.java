package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageStrip {
    private Image image;
    private short frameWidth;
    private short frameHeight;
    
    public ImageStrip(Image sourceImage, int frameWidth, int frameHeight) {
        image = sourceImage;
        this.frameWidth = (short)frameWidth;
        this.frameHeight = (short)frameHeight;
        sourceImage.getHeight();
    }
    
    public static ImageStrip load(String path, int frameWidth, int frameHeight) {
        Image img = ResourcePack.getSharedImage(path);
        // A strip the pack does not hold is a blank placeholder of the four frames that its caller (the wheel's
        // sparkles) draws.
        if (img == null) {
            img = ImageBank.blank(frameWidth, frameHeight * 4);
        }
        return new ImageStrip(img, frameWidth, frameHeight);
    }
    
    // drawFrame under the name CountdownEntity uses.
    public final void draw(int frameIndex, int x, int y, int transform, int anchor, Graphics g) {
        drawFrame(frameIndex, x, y, transform, anchor, g);
    }

    public final void drawFrame(int frameIndex, int x, int y, int transform, int anchor, Graphics g) {
        if (image != null) {
            g.drawRegion(image, 0, frameIndex * frameHeight, frameWidth, frameHeight, transform, x, y, anchor);
        }
    }
    
}
