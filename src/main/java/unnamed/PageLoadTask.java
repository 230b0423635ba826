/*
 * Handles one selection on a grid whose cells are the entries of CharacterSprite.targets followed
 * by the store's skills. Kind 4 picks a cell: an item becomes the pending item and the current
 * slot, and a skill gives up one use to PlayerSprite.pendingMessages. Index 1 with any other kind
 * releases the current slot, and every other pair takes a pending entry back into the skills.
 * Every path then recounts the columns and clamps the cursor and the shared scroll position, and
 * every state change is reported through PacketWriter.
 */
package unnamed;

final class PageLoadTask implements Action {
    private Constants store;
    private final int kind;
    private final int index;

    PageLoadTask(Constants store, int kind, int index) {
        this.store = store;
        this.kind = kind;
        this.index = index;
    }

    public final void execute() {
        // Kind 4 picks a cell; indexes below targets.size() are items, and higher indexes fall
        // through to the skills.
        if (kind == (0x9b ^ 0x9f)) {
            if (index < CharacterSprite.targets.size()) {
                Item2 item;
                // An item with a positive expireMinutes is refused with a message before any state
                // changes.
                if ((item = (Item2) CharacterSprite.targets.elementAt(index)).expireMinutes > 0) {
                    GameState.showMessage(StringDecoder.decryptString(""));
                    return;
                }
                if (GameState.sharedState.channel.pendingItem == null && !item.hidden) {
                    GameState.sharedState.channel.pendingItem = item;
                    MonsterData monster;
                    // A monster whose frameX lies in 3..7 sends code 2 with frameX, frameY and 0,
                    // then refreshes. Any other monster instead loads the store's entries from the
                    // cache entry at offsetY.
                    if ((monster = ImageBank.getMonster(item.itemId)).frameX >= (0x58 ^ 0x5b) && monster.frameX <= (0xc1 ^ 0xc6)) {
                        if (monster.frameX >= (0x19 ^ 0x1a) && monster.frameX < (0x5f ^ 0x57)) {
                            PacketWriter.getInstance().writeFourBytes(0xa8 ^ 0xaa, monster.frameX, monster.frameY, (byte) (0x40 ^ 0x40));
                            GameState.refresh();
                        }
                    }
                    else {
                        store.entries = SpriteCache.getEntry(monster.offsetY).effects;
                    }
                }
                // The slot and signal are set even when a pending item already existed or the item
                // is hidden.
                Constants.setSlot(store, index);
                PacketWriter.getInstance().sendSignal(item.bonus);
            } else {
                // At most eight entries may be pending; a ninth pick is refused.
                if (PlayerSprite.pendingMessages.size() >= (0x6a ^ 0x62)) {
                    GameState.showMessage(StringDecoder.decryptString(""));
                    return;
                }
                int i;
                if ((i = index - CharacterSprite.targets.size()) < store.skills.size()) {
                    SkillInfo skill = (SkillInfo) store.skills.elementAt(i);
                    PositionData pos;
                    (pos = new PositionData(skill.skillCode)).y = skill.skillId;
                    int blocked = 0x61 ^ 0x61;
                    // With flag value 21 active and nothing pending, skill ids up to 7, 155 and
                    // 156 are blocked.
                    if (Constants.flags[Constants.flagIndex] == (0xa7 ^ 0xb2) && PlayerSprite.pendingMessages.size() == 0 && (pos.y <= (0x32 ^ 0x35) || pos.y == (0x33 ^ 0xa8) || pos.y == (0x37 ^ 0xab))) {
                        blocked = 0x8c ^ 0x8d;
                    }
                    if (blocked == 0) {
                        // With at least one slot used, ids below 5 are refused. With at least one
                        // slot free, ids from 8 up are refused, except 155 and 156.
                        if (CharacterSprite.getSlotCount() >= (0x9d ^ 0x9c) && skill.skillId < (3 ^ 6)) {
                            GameState.showMessage(StringDecoder.decryptString(""));
                            return;
                        }
                        if (CharacterSprite.getFreeSlots() >= (0x2b ^ 0x2a) && skill.skillId >= (0x35 ^ 0x3d) && skill.skillId != (0x45 ^ 0xde) && skill.skillId != (0xe ^ 0x92)) {
                            GameState.showMessage(StringDecoder.decryptString(""));
                            return;
                        }
                        PlayerSprite.pendingMessages.addElement(pos);
                        // Each pick uses one count; at zero the skill leaves the list, so it no
                        // longer takes a grid cell.
                        skill.cooldown -= 0xc ^ 0xd;
                        if (skill.cooldown == 0) {
                            store.skills.removeElement(skill);
                        }
                        PacketWriter.getInstance().sendIntAndByte(pos.x, (byte) (0xc8 ^ 0xc8));
                    } else {
                        GameState.showMessage(StringDecoder.decryptString(""));
                    }
                }
            }
        } else if (index == (0x4d ^ 0x4c)) {
            // Slot -1 means nothing is selected, so releasing is skipped then.
            if (Constants.getSlot(store) != -1) {
                Item2 item = (Item2) CharacterSprite.targets.elementAt(Constants.getSlot(store));
                PacketWriter.getInstance().sendSignal(item.bonus);
                Constants.setSlot(store, -1);
                GameState.sharedState.channel.pendingItem = null;
                store.entries = null;
            }
        } else
        {
            int i;
            // The pending index is kind*2 + index/2; for example, kind 1 and index 3 give 2 + 1 =
            // 3.
            if ((i = (kind << (0x75 ^ 0x74)) + index / (0x8a ^ 0x88)) < PlayerSprite.pendingMessages.size()) {
                PositionData pos = (PositionData) PlayerSprite.pendingMessages.elementAt(i);
                PlayerSprite.pendingMessages.removeElement(pos);
                int found = 0xe ^ 0xe;
                int size = store.skills.size();
                // A skill with the same id gets one count back; if none matches, a new SkillInfo
                // carrying the code is appended.
                for (int j = 0x1f ^ 0x1f; j < size; j++) {
                    SkillInfo skill;
                    if ((skill = (SkillInfo) store.skills.elementAt(j)).skillId == pos.y) {
                        skill.cooldown += 0x2c ^ 0x2d;
                        found = 0xb6 ^ 0xb7;
                        break;
                    }
                }
                if (found == 0) {
                    SkillInfo skill;
                    (skill = new SkillInfo(pos.y)).skillCode = pos.x;
                    store.skills.addElement(skill);
                }
                // A byte of 1 marks a return, where a pick sends 0.
                PacketWriter.getInstance().sendIntAndByte(pos.x, (byte) (0x20 ^ 0x21));
            }
        }
        // Column and row come from the old column count, so the cursor keeps its row after the
        // recount.
        int i = store.cursor2 % store.columns;
        int row = store.cursor2 / store.columns;
        store.columns = CharacterSprite.targets.size() + store.skills.size();
        // There are always at least 6 columns; for example, 2 items and 1 skill still give 6.
        if (store.columns < (0x50 ^ 0x56)) {
            store.columns = 0x2c ^ 0x2a;
        }
        // A column past the new end moves to the last one; for example, column 7 with 6 columns
        // becomes 5.
        if (i >= store.columns) {
            i = store.columns - (0x64 ^ 0x65);
        }
        store.cursor2 = row * store.columns + i;
        // For example, 8 columns of width 20 in a width of 150 give 160 - 150 + 6 = 16; a negative
        // result becomes 0.
        if ((Constants.scrollMax = store.columns * store.cellWidth - store.width + (0x59 ^ 0x5f)) < 0) {
            Constants.scrollMax = 0x1b ^ 0x1b;
        }
        // Scroll position and counter are pulled back together when the grid shrinks.
        if (Constants.scrollPos > Constants.scrollMax) {
            Constants.scrollPos = Constants.counter = Constants.scrollMax;
        }
    }
}
