/*
 * Deferred action that shows its target at a fixed offset: an Item2 target is drawn through
 * Constants.drawItem, and any other target is read as a TableEntry whose tag is looked up in
 * PlayerSprite.table.
 */
package unnamed;

final class DispatchTask2 implements Action {
    private Constants owner;

    private final Object target;

    private final int offsetX;

    private final int offsetY;

    DispatchTask2(Constants owner,
            Object target, int offsetX, int offsetY) {
        this.owner = owner;
        this.target = target;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public final void perform() {
        if (target instanceof Item2) {
            Constants.drawItem(owner,
                    (Item2) target, owner.active3,
                    offsetX, offsetY);
            return;
        }

        int n = PlayerSprite.table.length;
        // Linear scan from index zero. Only the first entry with an equal tag adds a line, using
        // that entry's index for the text, and nothing is added when no tag matches.
        for (int i = 0x65feee5f ^ 0x65feee5f; i < n; i++) {
            if (PlayerSprite.table[i].tag == ((TableEntry) target).tag) {
                Constants.addLine(owner,
                        Constants.placeholderText(owner, i),
                        offsetX, offsetY);
                return;
            }
        }
    }
}
