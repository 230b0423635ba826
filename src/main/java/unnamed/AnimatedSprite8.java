/*
 * Drives one projectile effect. drawLayer launches a MissileSprite at a target and records the
 * effect kind (state), a label index (facing) and a number to show. Each update moves the missile,
 * copies its position and spawns trail sprites chosen by state. While the missile reports alive,
 * update also spawns impact sprites at the target, sends label and number signals, and, for facing
 * 0 or 2, triggers a reaction on the target. paint draws the image that frameTable gives for the
 * state, using the row that update chose.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimatedSprite8 extends Screen {

    // image id per state, -1 when the state has no image
    private static int[] frameTable = new int[]{
        -1,         // 0
        -1,         // 1
        -1,         // 2
        4,          // 3
        3,          // 4
        4,          // 5
        6,          // 6
        -1,         // 7
        7,          // 8
        16,         // 9
        19          // 10
    };

    /**
     * facing picks the Message2 label (0 means none) and the target reaction (0 or 2); column is
     * the sheet row for state 9; cycleFrame is the row for state 10.
     */
    private byte facing, column, cycleFrame;
    /**
     * anchor and frameWidth both receive drawLayer's player argument; anchor is shown for states
     * below 20 and frameWidth otherwise.
     */
    private int state, frameWidth, anchor, frameIndex, drawX, drawY;
    /**
     * Drawn whole, centred on the missile, for any state of 20 or more.
     */
    public static Image sheet;
    /**
     * Supplies position, alive flag and target each update; its dx selects the frame row and its
     * dy is the drawRegion transform.
     */
    private MissileSprite animator;
    private byte[][] frameData;


    public AnimatedSprite8() {
        animator = new MissileSprite();
        // frame sequences, one row per animator.dx
        frameData = new byte[][]{
            {0, 0, 1, 1},
            {2, 2, 3, 3},
            {4, 4, 5, 5}
        };

        column = 0;
    }

    public final void setState(int state) {
    }

    public final void forward(int patternIndex) {
        animator.setHeading(patternIndex);
    }


    /**
     * Must run before update or paint, since it sets the animator's target and the state both of
     * them read.
     */
    public final void drawLayer(int patternIndex, int posX, int posY, int player, byte i, ActorSprite parent, ActorSprite target) {
        animator.launch(patternIndex, posX, posY,
                parent.pending, target);

        state = patternIndex;
        facing = i;
        anchor = frameWidth = player;
    }

    public final void update() {
        int xp, yp;
        ActorSprite target;

        // Position is copied after the move so that trail sprites and paint use this frame's
        // location.
        animator.update();
        drawX = animator.posX;
        drawY = animator.posY;


        if (animator.alive) {
            xp = animator.target.idX;
            yp = animator.target.idY;

            switch (state) {

                case 0:
                    GameState.sharedState.showEffect(xp, yp);
                    break;

                case 1:
                    SpriteList.addSprite(xp, yp - 10, 3);
                    SpriteList.addTempSprite(xp, yp - 25, 11);
                    SpriteList.addSprite(xp, yp - 15, 11);
                    SpriteList.addSprite(xp - 10, yp - 20, 11);
                    SpriteList.addSprite(xp + 10, yp - 20, 11);
                    break;

                case 2:
                    SpriteList.addSprite(xp, yp - 10, 5);
                    break;

                case 3:
                    SpriteList.addSprite(xp, yp - 10, 7);
                    break;

                case 4:
                    SpriteList.addTempSprite(xp, yp - 25, 15);
                    SpriteList.addSprite(xp, yp - 15, 15);
                    SpriteList.addSprite(xp - 10, yp - 20, 15);
                    SpriteList.addSprite(xp + 10, yp - 20, 15);
                    break;

                case 5:
                case 7:
                    SpriteList.addSprite(xp, yp - 10, 30);
                    break;

                case 8:
                    SpriteList.addSprite(xp, yp - 10, 3);
                    SpriteList.addTempSprite(xp, yp - 25, 11);
                    SpriteList.addSprite(xp, yp - 15, 9);
                    SpriteList.addSprite(xp - 10, yp - 20, 11);
                    SpriteList.addSprite(xp + 10, yp - 20, 9);
                   break;

                case 9:
                    SpriteList.addSprite(xp, yp - 15, 50);
                    break;
            }

            // Facing 0 sends no label, and so does any index not below the string count, e.g.
            // facing 3 when there are only 3 strings.
            if (facing != 0 && facing < Message2.strings.length) {
                String name = Message2.strings[facing];

                GameState.sharedState.sendSignal(name,
                        0, xp, yp - 25,
                        1, -2);
            }

            // 2000000 means no value is shown
            if (anchor != 2000000) {
                // A zero value still sends the decoded text alone; any other value is appended to
                // that decoded prefix.
                if (anchor != 0) {
                    if (state < 20) {
                        GameState.sharedState.sendSignal(new StringBuffer(TextCodec.decode("")).append(anchor).toString(),
                                0, xp, yp - 15,
                                1, -2);
                    } else {
                        GameState.sharedState.sendSignal(new StringBuffer(TextCodec.decode("")).append(frameWidth).toString(),
                                0, xp, yp - 15,
                                1, -2);
                    }
                } else {
                    GameState.sharedState.sendSignal(TextCodec.decode(""),
                            0, xp, yp - 15,
                            1, -2);
                }
            }

            target = animator.target;
            target.flashTimer = 2;

            // Kind 1 targets are cast to Enemy and kind 0 targets to CharacterSprite; other kinds
            // get no reaction.
            if (target.kind == 1) {
                if (facing == 0) {
                    ((Enemy)animator.target).applyLayout();
                    SpriteList.tempSprites.addElement(new AnimatedSprite5(xp, yp - 10, 11));

                } else if (facing == 2) {
                    ((Enemy)animator.target).slideLeft();
                    SpriteList.tempSprites.addElement(new AnimatedSprite5(xp, yp - 10, 12));
                }
            } else {
                if (target.kind == 0) {
                    if (facing == 0) {
                        ((CharacterSprite)animator.target).applyLayout();
                        SpriteList.tempSprites.addElement(new AnimatedSprite5(xp, yp - 10, 11));
                    } else if (facing == 2) {
                        ((CharacterSprite)animator.target).slideLeft();
                        SpriteList.tempSprites.addElement(new AnimatedSprite5(xp, yp - 10, 12));
                    }
                }
            }

            visible = true;

        }


        // Runs every update, alive or not; states 6 and 8 spawn no trail.
        switch (state) {
            
            case 0:
                SpriteList.addSprite(drawX, drawY, 1);

                return;

            case 1:
                SpriteList.addSprite(drawX, drawY, 2);
                return;

            case 2:
                SpriteList.addSprite(drawX, drawY, 4);
                return;

            case 3:
                SpriteList.addSprite(drawX, drawY, 6);
                SpriteList.addSprite(drawX, drawY, 7);
                return;

            case 4:
                SpriteList.addSprite(drawX, drawY, 8);

                return;

            case 5:
            case 7:
                SpriteList.addSprite(drawX, drawY, 29);
                return;

            case 8:
               return;

            case 9:
                SpriteList.addTempSprite(drawX, drawY + 25, 59);
                SpriteList.addTempSprite(new Animation(drawX, drawY + 25));
                SpriteList.addTempSprite(new Animation(drawX, drawY + 25));

                // column runs 0,1,2,3: from 3 it becomes 4, exceeds 3 and resets to 0, and in that
                // case the method returns early.
                column++;
                if (column > 3) {
                    column = 0;
                    return;
                }


                break;

            case 10:

                frameIndex++;

                // Every frameData row has four entries, so the index wraps after 3; with dx 1,
                // successive updates give cycleFrame 2,2,3,3,2. dx must be 0 to 2 to index a row.
                if (frameIndex > frameData[animator.dx].length - 1) {
                    frameIndex = 0;
                }

                cycleFrame = frameData[animator.dx][frameIndex];
                break;
        }
    }

    public final void paint(Graphics g) {

         if (state < 20) {
             int id;
             Image img;

             // A -1 entry or a missing image draws nothing, so states 0, 1, 2 and 7 are never
             // drawn here.
             if (frameTable[state] == -1 ||
                    (img = ImageBank.getImage(id = frameTable[state])) == null) {
                 return;
             }

             if (state == 10 || state == 9) {

                 if (state == 10) {
                     // Frames are stacked vertically: source y is row times dims[1][id] and width
                     // is dims[0][id]. State 10 uses image 19, so cycleFrame 3 starts at 3 *
                     // dims[1][19].
                     g.drawRegion(img, 0, cycleFrame * FrameTable.dims[1][id], FrameTable.dims[0][id],
                             FrameTable.dims[1][id], animator.dy, this.drawX, this.drawY, Graphics.VCENTER | Graphics.HCENTER);
                 } else if (state == 9) {
                     // State 9 draws with no transform and uses column as its row.
                     g.drawRegion(img, 0, column * FrameTable.dims[1][id], FrameTable.dims[0][id],
                             FrameTable.dims[1][id], 0, this.drawX, this.drawY, Graphics.VCENTER | Graphics.HCENTER);
                 }

             } else {
                // Other states take their row from animator.dx and their transform from
                // animator.dy.
                g.drawRegion(img, 0, animator.dx * FrameTable.dims[1][id],
                        FrameTable.dims[0][id], FrameTable.dims[1][id],
                        animator.dy, this.drawX, this.drawY,
                        Graphics.VCENTER | Graphics.HCENTER);
             }
        } else {
            g.drawImage(AnimatedSprite8.sheet, this.drawX, this.drawY,
                    Graphics.VCENTER | Graphics.HCENTER);
        }
    }

}
