/*
 * Drives a repeating animation for a character sprite and, once per cycle, spawns one object per
 * stored item into the temporary sprite list. The item list comes from setItems or replaceItems,
 * and the constructor flag chooses between shots launched from the sprite's facing offset and
 * effects placed below it.
 */
package unnamed;

import java.util.Vector;

public final class SpriteArranger extends SpriteBase {

    private Vector items;
    private boolean reversed;

    public SpriteArranger(boolean flag) {
        reversed = flag;
    }

    @Override
    public final void setItems(Vector menuitems)
    {
        items = menuitems;
    }

    @Override
    public final void replaceItems(Vector menuitems1)
    {
        items = menuitems1;
    }

    @Override
    public final void update(CharacterSprite menuSprite)
    {
        menuSprite.animIndex = (byte) 4;
        // Counter 16 resets to 0, and the increment at the end makes the next call see 1. The
        // cycle therefore runs over frames 1 to 16: frames 10-11 use facing 5, frames 12-13 use
        // facing 6 with animIndex 5, frames 14-15 use facing 7 with animIndex 5, and every other
        // frame uses facing 4.
        if (menuSprite.frameCounter == 16) {
            menuSprite.animPhase = (byte) 0;
            menuSprite.frameCounter = (short) 0;
            menuSprite.facing = (short) 0;
        } else {
            if (menuSprite.frameCounter >= 14 && menuSprite.frameCounter < 16) {
                menuSprite.animIndex = (byte) 5;
                menuSprite.facing = (short) 7;
            } else if (menuSprite.frameCounter != 13 && menuSprite.frameCounter != 12) {
                if (menuSprite.frameCounter != 11 && menuSprite.frameCounter != 10) {
                    menuSprite.animIndex = (byte) 4;
                    menuSprite.facing = (short) 4;
                } else {
                    menuSprite.animIndex = (byte) 4;
                    menuSprite.facing = (short) 5;
                }
            } else {
                menuSprite.animIndex = (byte) 5;
                menuSprite.facing = (short) 6;
            }
        }

        // Frame 9 is the spawn point. A null item list skips spawning, but the animation still
        // advances.
        if (menuSprite.frameCounter == 9 && items != null)
        {
            if (!reversed) {
                // A startX of 0 also sends a signal 15 units above the menu's position before the
                // shots are created.
                if (menuSprite.startX == 0) {
                    GameState.sharedState.sendSignal(StringDecoder.text(""), 0, menuSprite.menu.idX, menuSprite.menu.idY - 15, 1, -2);
                }
                for (int i = 0; i < items.size(); i++) {
                    MenuSpriteEntry menuspriteentry = (MenuSpriteEntry) items.elementAt(i);
                    PlayerShot playershot = new PlayerShot(menuSprite.idX + SpriteBase.offsetX[menuSprite.direction], menuSprite.idY + SpriteBase.offsetY[menuSprite.direction], menuSprite, menuspriteentry, (byte) 3);
                    // Values 0 and 2000000 leave the first label unset; any other startX is
                    // written into it as text.
                    if (menuSprite.startX != 0 && menuSprite.startX != 2000000) {
                        playershot.spriteNames[0] = (StringDecoder.text("") + menuSprite.startX);
                    }

                    // The second label is filled only when dirty is nonzero and below the length
                    // of Message2.strings.
                    if (menuSprite.dirty != 0 && menuSprite.dirty < Message2.strings.length) {
                        playershot.spriteNames[1] = Message2.strings[menuSprite.dirty];
                    }

                    SpriteList.tempSprites.addElement(playershot);
                }

            } else {
                for (int j = 0; j < items.size(); j++) {
                    MenuSpriteEntry menuspriteentry1 = (MenuSpriteEntry) items.elementAt(j);
                    // Effects are placed 30 units below the sprite, with no direction offset.
                    SpriteEffect spriteeffect = new SpriteEffect(menuSprite.idX, menuSprite.idY + 30, menuspriteentry1, 0, true);
                    if (menuSprite.startX != 0 && menuSprite.startX != 2000000) {
                        spriteeffect.sounds[0] = (StringDecoder.text("") + menuSprite.startX);
                    }

                    if (menuSprite.dirty != 0) {
                        if (menuSprite.dirty < Message2.strings.length) {
                            spriteeffect.sounds[1] = Message2.strings[menuSprite.dirty];
                        }
                    }

                    SpriteList.tempSprites.addElement(spriteeffect);
                }

            }
        }
        menuSprite.frameCounter += 1;
    }

    @Override
    public final void onEnemy(Enemy menuSelectionDisplay)
    {
    }
}
