/*
 * Runs a timed attack animation: update maps the action timer to a pose and pose frame, and at
 * timer 3 hits every sprite in the list given to setItems, either as type-5 effects or, when
 * reverse is true, as queued PlayerShot events.
 */
package unnamed;

import java.util.Vector;

public final class SceneUpdater extends SpriteBase
{
    private boolean reverse;
    /**
     * setItems stores the given vector itself rather than a copy, and every element must be an
     * ActorSprite or the cast in update fails.
     */
    private Vector items;

    public SceneUpdater(boolean _reverse)
    {
        items = new Vector();
        reverse = _reverse;
    }

    @Override
    public final void setItems(Vector vec)
    {
        items = vec;
    }

    // Picks the pose for the current action frame and fires at every item on frame 3.
    @Override
    public final void update(CharacterSprite sprite)
    {
        sprite.pose = (byte)(0x76 ^ 0x72);
        // At 18 the sprite goes inactive and its timer resets to 0, so after the increment at the
        // end the next call sees 1.
        if(sprite.actionTimer == (0xa8 ^ 0xba))
        {
            sprite.active = (byte)(0x26 ^ 0x26);
            sprite.actionTimer = (short)(0x2e ^ 0x2e);
            sprite.poseFrame = (short)(0x29 ^ 0x29);
        } else
        if(sprite.actionTimer >= (0x5e ^ 0x58) && sprite.actionTimer < (0x8a ^ 0x98))
        {
            // Timers 6 through 17 hold pose 5, frame 7.
            sprite.pose = (byte)(0x71 ^ 0x74);
            sprite.poseFrame = (short)(5 ^ 2);
        } else
        if(sprite.actionTimer == (0x13 ^ 0x16) || sprite.actionTimer == (0x4c ^ 0x48))
        {
            // Timers 4 and 5 give pose 5, frame 6; timers 2 and 3 give pose 4, frame 5; timers 0
            // and 1 fall through to pose 4, frame 4.
            sprite.pose = (byte)(0xb2 ^ 0xb7);
            sprite.poseFrame = (short)(0x4f ^ 0x49);
        } else
        if(sprite.actionTimer == (0x2e ^ 0x2d) || sprite.actionTimer == (0x36 ^ 0x34))
        {
            sprite.pose = (byte)(0x1a ^ 0x1e);
            sprite.poseFrame = (short)(0x5b ^ 0x5e);
        } else
        {
            sprite.pose = (byte)(0x97 ^ 0x93);
            sprite.poseFrame = (short)(0xb3 ^ 0xb7);
        }
        if(sprite.actionTimer == (0x14 ^ 0x17))
        {
            if(!reverse)
            {
                for(int i = 0x91 ^ 0x91; i < items.size(); i++)
                {
                    ActorSprite s2 = (ActorSprite)items.elementAt(i);
                    GameScreen3.addEffect(0x31 ^ 0x34, sprite, s2, sprite.idX + SpriteBase.dirX[sprite.direction], sprite.idY + SpriteBase.dirY[sprite.direction], sprite.startX, sprite.dirty);
                }

            } else
            {
                for(int j = 0xc1 ^ 0xc1; j < items.size(); j++)
                {
                    ActorSprite s3 = (ActorSprite)items.elementAt(j);
                    PlayerShot shot = new PlayerShot(sprite.idX + SpriteBase.dirX[sprite.direction], sprite.idY + SpriteBase.dirY[sprite.direction], sprite, s3, (byte)(0x3f ^ 0x3b));
                    // A startX of 0 or 2000000 leaves the first name unset; any other value is
                    // appended as text.
                    if(sprite.startX != 0 && sprite.startX != 2000000)
                    {
                        shot.spriteNames[0x75 ^ 0x75] = TextDecoder.decode("") + sprite.startX;
                    }
                    // A nonzero dirty below the table length picks the second name.
                    if(sprite.dirty != 0 && sprite.dirty < Message2.strings.length)
                    {
                        shot.spriteNames[0x60 ^ 0x61] = Message2.strings[sprite.dirty];
                    }
                    SpriteList.events.addElement(shot);
                }

            }
        }
        sprite.actionTimer += 0xbc ^ 0xbd;
    }

    @Override
    public final void onEnemy(Enemy enemy)
    {
    }
}
