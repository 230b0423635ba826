package unnamed;

// The effect sprite under the name the path, burst and falling-number effects use: an AnimatedSprite5 of a
// kind at (x, y), made with new SpriteBase2(x, y, kind) where SpriteList.addSprite makes an AnimatedSprite5.
public class SpriteBase2 extends AnimatedSprite5 {
    // The point some subclasses keep apart from posX/posY (FloatingEffect's centre).
    public int x;
    public int y;

    public SpriteBase2() {
    }

    public SpriteBase2(int x, int y, int spriteId) {
        super(x, y, spriteId);
    }
}
