/*
 * Chooses an item from the shared game-state item list for the owner's cursor, checks it against
 * the channel's limits, and asks for confirmation before queueing it. When pageIndex is -1 the
 * cursor indexes the whole list directly; otherwise it counts only items whose info frameX equals
 * pageIndex. A failed check adds a line to the owner at the cursor's grid cell and ends the
 * action. On success, this task, the item's info and the item are passed to a QueueAction that
 * runs on confirmation.
 */
package unnamed;

final class PageJumpTask implements Action {

    PageJumpTask(Constants owner, int pageIndex) {
        this.owner = owner;
        this.pageIndex = pageIndex;
    }

    public final void perform() {
        owner.refresh();
        // A blocked owner ends the action right after the refresh, with nothing selected or shown.
        if (Constants.isBlocked(owner)) {
            return;
        }
        Item2 found = null;
        int matches = 0x5c ^ 0x5c;
        if (pageIndex != -1) {
            // pick the cursorIndex-th item whose data matches the page
            int size = GameState.sharedState.items.size();
            for (int index = 0x1e ^ 0x1e; index < size; index++) {
                Item2 current;
                MonsterData data;
                if ((data = ImageBank.getInfo((current = (Item2) GameState.sharedState.items.elementAt(index)).itemId)).frameX == pageIndex) {
                    // For example, frameX values 3, 5, 3 with pageIndex 3 and cursor2 1: index 0
                    // matches but raises matches to 1, and index 2 is then picked.
                    if (matches == owner.cursor2) {
                        found = current;
                        break;
                    }
                    matches++;
                }
            }
        } else {
            found = (Item2) GameState.sharedState.items.elementAt(owner.cursor2);
        }
        Item2 selected = found;
        MonsterData data;
        if (GameState.sharedState.channel.getSize() >= (0x4f ^ 0x65) * GameState.sharedState.channel.weight) {
            // The cursor's column is cursor2 % columns and its row is cursor2 / columns, each
            // scaled by a constant; cursor2 6 with 4 columns gives column 2, row 1.
            Constants.addLine(owner, StringDecoder.decryptString(""),
                    owner.cursor2 % owner.columns * (0x45 ^ 0x57), owner.cursor2 / owner.columns * (6 ^ 0x14));
            return;
        }
        // This check runs only when the channel size is under the weight-based threshold; an item
        // whose frameCount exceeds maxRank is rejected.
        if ((data = ImageBank.getInfo(selected.itemId)).frameCount > GameState.sharedState.channel.maxRank) {
            Constants.addLine(owner, StringDecoder.decryptString(""),
                    owner.cursor2 % owner.columns * (0x84 ^ 0x96), owner.cursor2 / owner.columns * (0x40 ^ 0x52));
            return;
        }
        String message;
        if (data.delay == 0) {
            message = new StringBuffer(StringDecoder.decryptString(""))
                    .append(data.name).append(StringDecoder.decryptString(""))
                    .append(data.frameCount).append(StringDecoder.decryptString(""))
                    .toString();
        } else {
            message = new StringBuffer(StringDecoder.decryptString(""))
                    .append(data.name).append(StringDecoder.decryptString(""))
                    .append(data.frameCount).append(StringDecoder.decryptString(""))
                    .toString();
        }
        GameContext.showConfirm(message, new QueueAction(this, data, selected));
    }

    final Constants owner;
    private final int pageIndex;
}
