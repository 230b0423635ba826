package unnamed;

import java.util.Vector;

final class TileLayerRenderer implements Action {

    private Session session;

    TileLayerRenderer(Session session) {
        this.session = session;
    }

    /**
     * Cells are laid out row-major, but each row maps into slots three apart, so columns 0 to 2 of
     * row r map to 3r to 3r+2. For example, with 5 columns, index 7 is row 1, column 2, which
     * gives position 5 and x = 2 * cellWidth.
     */
    public final void execute() {
        // slot in a grid of three columns per row
        int position = session.index / session.columns * 3 + (session.index % session.columns);
        Item2 item2 = null;
        if ((session.index % session.columns) < 3) {
            // Targets fill the first slots and skill entries follow them, offset by
            // targets.size(). Null targets are skipped.
            if (position < CharacterSprite.targets.size()) {
                if ((item2 = (Item2) CharacterSprite.targets.elementAt(position)) != null) {
                    Session.drawItem(this.session, item2, this.session.palette, session.index % session.columns * session.cellWidth, session.index / session.columns * session.cellHeight - Session.margin);
                }
            } else if (position < CharacterSprite.targets.size() + CharacterSprite.pageItems.size()) {
                SkillInfo skillInfo = (SkillInfo) CharacterSprite.pageItems.elementAt(position - CharacterSprite.targets.size());
                this.session.drawSkill(skillInfo.skillId, session.index % session.columns * session.cellWidth, session.index / session.columns * session.cellHeight - Session.margin);
            }
        } else {
            Vector vector = null;
            // Flag 22 selects CharacterSprite.itemList instead of session.extraItems.
            vector = Session.flags[Session.slot] == 22 ? CharacterSprite.itemList : session.extraItems;
            if (position - 3 < vector.size()) {
                // Any element that is not an Item2 is assumed to be a QueuedItem.
                if (vector.elementAt(position - 3) instanceof Item2) {
                    item2 = (Item2) vector.elementAt(position - 3);
                    Session.drawItem(this.session, item2, this.session.palette, session.index % session.columns * session.cellWidth, session.index / session.columns * session.cellHeight - Session.margin);
                } else {
                    this.session.drawQueued((QueuedItem) vector.elementAt(position - 3), session.index % session.columns * session.cellWidth, session.index / session.columns * session.cellHeight - Session.margin);
                }
            }
        }
    }
}
