/*
 * A data holder that the character list fills and reads. draw and update have empty bodies, so the
 * slot adds no drawing or per-frame logic of its own.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// One slot of the character list (Menu): a character of the account as the server lists it.
public final class CharacterSlot {
    // The id that the select request sends (PacketWriter.sendByteInt(entryId, 1)).
    public int entryId;
    // The name and the level.
    public String text;
    public short frameSrcX;
    // 1: a character that can play; 0: the list shows byteTablesX with it.
    public byte frameIndex;
    public short byteTablesX;
    // The icon row in ImageBank.icons, -1 for none.
    public byte iconIndex;
    // The look, handed to the player's character when this one is chosen.
    public short head;
    public short body;
    public short leg;
    // Where Menu draws the slot.
    public short idX;
    public short idY;

    // The character's figure; no art of it is loaded, so the slot stays blank.
    public void draw(Graphics g, int x, int y) {
    }

    public void update() {
    }
}
