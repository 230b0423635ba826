/*
 * Draws the one grid cell under session.cursor2. Columns 0 to 2 show CharacterSprite.targets
 * followed by pageItems; later columns show itemList or session.entries, depending on the current
 * flag. Every draw uses x = column * cellWidth and y = row * cellHeight - scrollPos, and a
 * position past the end of its list draws nothing.
 */
package unnamed;

import java.util.Vector;

final class TileLayerRenderer implements Action {

    private Constants session;

    TileLayerRenderer(Constants session) {
        this.session = session;
    }

    public final void execute() {
        // slot in a grid of three columns per row
        int position = session.cursor2 / session.columns * 3 + (session.cursor2 % session.columns);
        Item2 item2 = null;
        if ((session.cursor2 % session.columns) < 3) {
            if (position < CharacterSprite.targets.size()) {
                if ((item2 = (Item2) CharacterSprite.targets.elementAt(position)) != null) {
                    Constants.drawItem(this.session, item2, this.session.active3, session.cursor2 % session.columns * session.cellWidth, session.cursor2 / session.columns * session.cellHeight - Constants.scrollPos);
                }
            } else if (position < CharacterSprite.targets.size() + CharacterSprite.pageItems.size()) {
                // Positions past the targets index into pageItems, so with 4 targets, position 5
                // reads pageItems element 1.
                SkillInfo skillInfo = (SkillInfo) CharacterSprite.pageItems.elementAt(position - CharacterSprite.targets.size());
                this.session.placeSkill(skillInfo.skillId, session.cursor2 % session.columns * session.cellWidth, session.cursor2 / session.columns * session.cellHeight - Constants.scrollPos);
            }
        } else {
            Vector vector = null;
            // Flag 22 selects CharacterSprite.itemList instead of session.entries.
            vector = Constants.flags[Constants.flagIndex] == 22 ? CharacterSprite.itemList : session.entries;
            // Subtracting 3 maps column 3 of row 0 to element 0; with columns 5, cursor2 8 gives
            // position 6 and element 3.
            if (position - 3 < vector.size()) {
                // Any element that is not an Item2 is assumed to be a PositionData.
                if (vector.elementAt(position - 3) instanceof Item2) {
                    item2 = (Item2) vector.elementAt(position - 3);
                    Constants.drawItem(this.session, item2, this.session.active3, session.cursor2 % session.columns * session.cellWidth, session.cursor2 / session.columns * session.cellHeight - Constants.scrollPos);
                } else {
                    this.session.placeAt((PositionData) vector.elementAt(position - 3), session.cursor2 % session.columns * session.cellWidth, session.cursor2 / session.columns * session.cellHeight - Constants.scrollPos);
                }
            }
        }
    }
}
