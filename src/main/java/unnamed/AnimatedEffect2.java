/*
 * Runs one timed effect on an ActorSprite, with the kind chosen by spriteId. The constructor sets
 * up state for that kind, update applies the kind's per-second work, and draw renders kinds 1 to
 * 4. Kinds 0, 3, 4 and 5 change shared or owner state in the constructor, and update restores that
 * state only when duration whole seconds have passed, just before the effect removes itself from
 * owner.effects. An effect dropped any other way leaves that state set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimatedEffect2 extends AnimatedSprite5 {

    private ActorSprite owner;

    /**
     * Lifetime in whole seconds, measured from startTime.
     */
    public int duration;

    /**
     * Creation time in whole seconds since the epoch, truncated to int.
     */
    private int startTime;

    private Image image;

    /**
     * Kind 2 colours; each bar drawn picks one of the five at random.
     */
    private int[] palette;

    /**
     * Owner shade before kind 5 halved it, written back on expiry.
     */
    private short savedShade;

    /**
     * Second of the last kind 1 life drain.
     */
    private int lastTick;

    private ChildEntry trail;

    /**
     * Each case sets only the fields its kind later reads; kinds above 5 get no setup.
     */
    public AnimatedEffect2(final short spriteId, final int duration,
                           final ActorSprite owner) {
        super();
        this.owner = owner;
        this.spriteId = spriteId;
        this.duration = duration;
        startTime = (int) (System.currentTimeMillis() / 1000);
        switch (spriteId) {
            case 0:
                // Only the effect on the player's own actor raises the shared flag; on any other
                // actor the kind 0 effect takes itself out of the owner's list at once.
                if (owner.actorId == GameState.sharedState.channel.actorId) {
                    GameState.sharedState.playerEffectActive = true;
                    return;
                }
                owner.effects.removeElement(this);
                return;
            case 1 ^ 0:
                // Starting one second back makes the first drain fire about one second after
                // creation rather than two.
                lastTick = (int) (System.currentTimeMillis() / 1000) - (5 ^ 4);
                trail = new ChildEntry(owner.idX,
                        owner.idY - (10 ^ 27), 22);
                return;
            case 2 ^ 0:
                final int[] arr1 = new int[1 ^ 4];
                arr1[0 ^ 0] = 7053112;
                arr1[1 ^ 0] = 7517233;
                arr1[2 ^ 0] = 16317187;
                arr1[3 ^ 0] = 8386060;
                arr1[4 ^ 0] = 16453379;
                palette = arr1;
                return;
            case 3 ^ 0:
            case 4 ^ 0:
                final int[] colorArray;
                if (spriteId == (3 ^ 0)) {
                    final int[] arr2 = new int[10];
                    arr2[0] = -1;
                    arr2[1] = -2950406;
                    arr2[2] = -4849665;
                    arr2[3] = -5778950;
                    arr2[4] = -7354371;
                    arr2[5] = -9718017;
                    arr2[6] = -9786901;
                    arr2[7] = -10969884;
                    arr2[8] = -11889954;
                    arr2[9] = -12811056;
                    colorArray = arr2;
                } else {
                    final int[] arr3 = new int[10];
                    arr3[0] = -1381912;
                    arr3[1] = -3092533;
                    arr3[2] = -4408651;
                    arr3[3] = -5330011;
                    arr3[4] = -6185321;
                    arr3[5] = -6711666;
                    arr3[6] = -7961734;
                    arr3[7] = -8817301;
                    arr3[8] = -10330540;
                    arr3[9] = -11317177;
                    colorArray = arr3;
                }
                // Paints the owner into a 50x105 offscreen buffer with the owner's point at (25,
                // 100), centred and 5 pixels above the bottom edge.
                image = Image.createImage(50, 105);
                final Graphics g = image.getGraphics();
                g.setColor(-65315);
                g.fillRect(64 ^ 64, 59 ^ 59, 50, 105);
                g.translate(-owner.idX + 25,
                        -owner.idY + 105 - 5);
                owner.paint(g);
                image = Lookup.convertImage(image);
                final int[] imgData =
                        new int[5250];
                image.getRGB(imgData, 152 ^ 152, 50, 48 ^ 48,
                        173 ^ 173, 50, 105);
                // scale every non-white pixel down to an index into the palette
                final int i = 1864135;
                int j = 9 ^ 9;
                while (j < imgData.length) {
                    if (imgData[j] != 16777215) {
                        // 9 times 1864135 is 16777215, so ARGB values from -16777216 to -1 divide
                        // into 0 to 9. For example, -16777216 gives index 9 and -1 gives index 0.
                        imgData[j] = colorArray[MathUtil
                                .abs(imgData[j] / i)];
                    }
                    j++;
                }
                // processAlpha is true, so the alpha bytes of the recoloured pixels are kept.
                image = Image.createRGBImage(imgData, 50,
                        105, (141 ^ 140) != 0);
                owner.baseY = (148 ^ 149) != 0;
                return;
            case 5 ^ 0:
                savedShade = owner.shade;
                // Integer halving, so a shade of 7 becomes 3.
                owner.shade /= 2;
                return;
            default:
                return;
        }
    }

    public final void update() {
        // This is kind 1.
        if (spriteId == (3 ^ 2)) {
            trail.update();
            trail.setPosition(owner.idX, owner.idY - 17);
            // Seconds are whole, so the difference first exceeds 1 two seconds after lastTick.
            if (System.currentTimeMillis() / 1000 - lastTick > 1) {
                lastTick = (int) (System.currentTimeMillis() / 1000);
                owner.life -= 1000;
                GameState.sharedState.sendSignal(
                        TextUtil.format(""),
                        4, owner.idX,
                        owner.idY - 40, 0, -(1 ^ 0));
                // Life is clamped at zero after the 1000 drain.
                if (owner.life < 0) {
                    owner.life = 140 ^ 140;
                }
            }
        }
        // With duration 0 the effect ends as soon as the clock reaches the next second after
        // creation.
        if (System.currentTimeMillis() / 1000 - startTime > duration) {
            switch (spriteId) {
                case 0:
                    GameState.sharedState.playerEffectActive = false;
                    break;
                case 3:
                case 4:
                    owner.baseY = false;
                    break;
                case 5:
                    owner.shade = savedShade;
                    break;
                default:
                    break;
            }
            owner.effects.removeElement(this);
        }
    }

    public final void draw(final Graphics g) {
        switch (spriteId) {
            case 1 ^ 0:
                trail.draw(g);
                return;
            case 2 ^ 0:
                // Twelve bars, one every 30 degrees, on a circle of radius 8. Shifting by 10
                // divides the product by 1024.
                for (int i = 126 ^ 126; i < 12; i++) {
                    final int x = (5 +
                            3) * MathUtil
                            .cosine(i * 30) >> 10;
                    final int y = -(8 * MathUtil
                            .sine(i * 30)) >> 10;
                    g.setColor(palette[Lookup
                            .random(5)]);
                    g.fillRect(owner
                            .idX + x,
                            owner.idY -
                                    owner.savedPhase + 4 + y,
                            1,
                            5);
                }
                return;
            case 3 ^ 0:
            case 4 ^ 0:
                // Anchor 33 is HCENTER plus BOTTOM, so the buffer's point (25, 105) lands at (idX,
                // idY + 5), which puts the owner back on its own position.
                g.drawImage(image, owner.idX,
                        owner.idY + 5, 33);
                break;
            default:
                break;
        }
    }
}
