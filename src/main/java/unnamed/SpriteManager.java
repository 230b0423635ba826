/*
 * Sprite behaviour that, on each update, sets drawMode 4, advances the frame through
 * SpriteBase.updateFrame and increments frameCounter. Effects fire only on the update where the
 * counter reads 13. At that point an attached menu of kind 1 may get a sprite and a layout change.
 * Each target in the list given to setItems then gets effects. When showSprites is false,
 * temporary sprites and signals appear at the target's own position. When it is true, a
 * SpriteEffect runs from this sprite to the target carrying the same texts.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

public final class SpriteManager extends SpriteBase {

    /**
     * Chooses between the two effect branches in update: false draws at each target directly, true
     * sends a SpriteEffect toward it.
     */
    private boolean showSprites = false;
    
    /**
     * Every element is cast to ActorSprite in update.
     */
    private Vector sprites = new Vector();
    
    public SpriteManager(boolean showSprites) {
	this.showSprites = showSprites;
    }
    
    @Override
    public final void setItems(Vector sprites) {
	this.sprites = sprites;
    }
    
    @Override
    public final void onEnemy(Enemy poll) { }
    
    @Override
    public final void update(CharacterSprite sprite) {
        sprite.drawMode = (byte) ( 4);
        SpriteBase.updateFrame(sprite,
                 0);
        // This check comes before the increment, so effects appear on the fourteenth update when
        // the counter starts at zero.
        if (sprite.frameCounter == 13) {
            Random random = new Random(System.currentTimeMillis());
            // nextInt can be negative, so the jitter lies in -19..19.
            int offsetX = random.nextInt() % ( 20);
            int offsetY = offsetX;
            // jitter along one axis only, depending on the direction
            if ((sprite.direction != 0x0)
                    && (sprite.direction != 0x1)) {
                offsetX = 0;
            } else {
                offsetY = 0;
            }
            // For a kind-1 menu, dirty 0 adds sprite 11 ten pixels above the menu and calls
            // applyLayout. Dirty 2 adds sprite 12 and calls slideLeft. Any attached menu gets
            // flashTimer 2.
            if (sprite.menu != null) {
                if (sprite.menu.kind == (byte) 1) {
                    if (sprite.dirty == 0) {
                        SpriteList.addSprite(sprite.menu.idX + offsetX,
                                (sprite.menu.idY - 10) + offsetY,
                                11);
                        sprite.menu.applyLayout();
                    } else if (sprite.dirty == 2) {
                        SpriteList.addSprite(sprite.menu.idX + offsetX,
                                (sprite.menu.idY - 10) + offsetY,
                                12);
                        sprite.menu.slideLeft();
                    }
                }
                sprite.menu.flashTimer = 2;
            }
            if (!showSprites) {
                for (int i = 0; i < sprites.size(); i++) {
                    ActorSprite actor = (ActorSprite) sprites.elementAt(i);
                    // Three temporary sprites form a triangle above the actor: 10 pixels left and
                    // right at 25 up, and one centred at 35 up.
                    SpriteList.addTempSprite(actor.idX - 10 + offsetX,
                            actor.idY - 25 + offsetY,
                            14);
                    SpriteList.addTempSprite(actor.idX + 10 + offsetX,
                            actor.idY - 25 + offsetY,
                            14);
                    SpriteList.addTempSprite(actor.idX + offsetX,
                            actor.idY - 25 - 10 + offsetY,
                            14);
                    // A startX of 0 or 2000000 is skipped, so no text is sent for it.
                    if ((sprite.startX != 0)
                            && (sprite.startX != 2000000)) {
                        GameState.sharedState.sendSignal(StringDecoder.decryptString("") + sprite.startX,
                                 0,
                                actor.idX,
                                actor.idY - 15,
                                -1,
                                 -2);
                    }
                    // dirty indexes Message2.strings, and this check keeps it within that array.
                    if ((sprite.dirty != 0)
                            && (sprite.dirty < Message2.strings.length)) {
                        GameState.sharedState.sendSignal(Message2.strings[sprite.dirty],
                                 0,
                                actor.idX,
                                actor.idY - 15,
                                 2,
                                 -2);
                    }
                }
            } else {
                for (int i = 0; i < sprites.size(); i++) {
                    ActorSprite actor = (ActorSprite) sprites.elementAt(i);
                    // The effect starts 37 pixels below this sprite. It carries the startX text in
                    // sounds[0] and the dirty message in sounds[1].
                    SpriteEffect se = new SpriteEffect(sprite.idX,
                            sprite.idY + 37,
                            actor,
                             1,
                            true);
                    if ((sprite.startX != 0)
                            && (sprite.startX != 2000000)) {
                        se.sounds[0] = StringDecoder.decryptString("") + sprite.startX;
                    }
                    if (sprite.dirty != 0) {
                        se.sounds[1] = Message2.strings[sprite.dirty];
                    }
                    SpriteList.tempSprites.addElement(se);
                }
            }
        }
        sprite.frameCounter += 1;
    }
}
