/*
 * Draws one slot that is either empty, a sprite frame chosen by type, or an icon with a count
 * chosen by frame, each topped by an overlay that shrinks while its timer runs. set and setFrame
 * pick the mode through state, reset empties it, and paint reads state to choose what to draw. The
 * overlay image is static and shared by every slot, so loadImages must run before paint can show
 * it. Any exception thrown while painting is caught, and drawing stops there.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimatedEffect {
    /**
     * -1 draws nothing, 1 draws by type, 2 draws by frame.
     */
    public int state = -1;
    private byte type;
    private int frame;
    public boolean visible = false;
    private static Image image = null;
    

    public static void loadImages() {
        image = ResourcePack.getSharedImage(StringDecoder.decryptString(""));
    }
    
    public final void set(int v, boolean d) {
        this.state = 1;
        this.type = (byte) v;
        this.visible = d;
    }
    
    public final void paint(Graphics g, int i, int j) {
        try {
            if (this.state == -1)
                return;
            if (this.state == 1) {
                if (SpriteCache.sheet != null) {
                    SpriteCache.sheet.drawFrame(this.type, i - 2, j - 1, 0, 0, g);
                }
                // overlay shrinks from the top while the cooldown runs
                long l;
                if ((l = System.currentTimeMillis() - GameState.sharedState.channel.lastUpdateTimes[this.type]) < GameState.sharedState.channel.laps[this.type]) {
                    // For a lap of 1000 ms with 250 ms elapsed, k = 250*20/1000 = 5, so rows 5 to
                    // 19 of the 20-pixel overlay are drawn 5 pixels lower.
                    int k = (int) (l * 20L / GameState.sharedState.channel.laps[this.type]);
                    g.drawRegion(image, 0, k, 20, 20 - k, 0, i - 2, (j - 2) + k, 20);
                }
            } else {
                ImageBank.drawIcon(g, PlayerSprite.table[this.frame].tag, i, j, 0);
                BitmapFont.fontList[3].drawString(g, new StringBuffer(String.valueOf(GameState.sharedState.channel.keyBuffer[this.frame])).toString(), i + 16, j + 9, 1);
                long l1;
                // Same overlay as above, but timed from bitWords[frame] over
                // PlayerSprite.table[frame].flagBytes milliseconds.
                if ((l1 = System.currentTimeMillis() - GameState.sharedState.channel.bitWords[this.frame]) < PlayerSprite.table[this.frame].flagBytes) {
                    int i1 = (int) (l1 * 20L / PlayerSprite.table[this.frame].flagBytes);
                    g.drawRegion(image, 0, i1, 20, 20 - i1, 0, i - 2, (j - 2) + i1, 20);
                }
            }
        } catch (Exception e) {
            new StringBuffer(StringDecoder.decryptString("")).append(e.toString()).toString();
        }
    }
    
    public final byte getType()
    {
        return type;
    }
    
    public final int getFrame()
    {
        return frame;
    }
    
    public final void setFrame(int i)
    {
        // type keeps its old value; paint does not read it while state is 2.
        this.state = 2;
        this.frame = i;
    }
    
    public final void reset()
    {
        // Only state changes, so type and frame keep their values until the next set or setFrame.
        this.state = -1;
    }

    // The bots' names: assignSkill puts a skill on the key (set), assign and setState an item kind (setFrame).
    public final void assignSkill(int v, boolean d) {
        set(v, d);
    }

    public final void assign(int i) {
        setFrame(i);
    }

    public final void setState(int i) {
        setFrame(i);
    }


    // SlotUpdateTask's name for set: the value chosen for a key.
    public final void setValue(int v, boolean d) {
        set(v, d);
    }

    // IndexedTask's name for setFrame: the item kind chosen for a key.
    public final void setValue(int i) {
        setFrame(i);
    }
}
