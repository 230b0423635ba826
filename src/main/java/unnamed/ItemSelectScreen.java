/*
 * Handles one frame of key input for an item-selection screen, reading key flags from
 * GameContext.flagArray. While visible is set, keys 2 and 8 scroll the description in 50-pixel
 * steps, clamped to the range 0 to count. Otherwise keys 2 and 8 cycle mode through 1 to 6, and
 * keys 4 and 6 move selectedIndex through allItems with wraparound, repositioning listScroller.
 * The base class update runs after the input is handled.
 */
package unnamed;

import java.util.Vector;

public final class ItemSelectScreen extends GameScreen4 {
    public boolean visible;
    public byte state;
    /**
     * Pixel height of one list row. The scroller target is selectedIndex times this, so index 3
     * gives 84.
     */
    private int cellSize = 28;
    public int selectedIndex;
    public Screen cursor;
    private Vector fontList = new Vector();
    /**
     * Static, so every instance shares this item.
     */
    static MenuItem focusedItem;
    public MenuItem east;
    public MenuItem north;
    public MenuItem quaternaryItem;
    public MenuItem bottomRegion;
    public byte mode;
    /**
     * Static list shared by all instances. selectedIndex wraps within its size.
     */
    public static Vector allItems = new Vector<>();
    // The description's scroll when visible: its position and the largest position (count), in pixels.
    static final class TextScroll {
        int position;
        int count;
    }
    public final TextScroll effects = new TextScroll();
    // Scrolls the list to the selected entry, one cell a row.
    public final KineticScroller listScroller = new KineticScroller();

    public final void update() {
        // each handled key flag is cleared once it has been acted on
        if (this.visible) {
            // Key 2 is ignored in state 5. Because of the else-if, when keys 2 and 8 are both set
            // only key 2 is handled in this call.
            if (GameContext.flagArray[2] && this.state != 5) {
                GameContext.flagArray[2] = false;
                // For example, position 30 minus 50 gives -20, which is clamped to 0.
                this.effects.position -= 50;
                if(this.effects.position < 0){
                    this.effects.position = 0;
                }
            } else if (GameContext.flagArray[8]) {
                GameContext.flagArray[8] = false;
                this.effects.position += 50;
                if(this.effects.position > this.effects.count){
                    this.effects.position = this.effects.count;
                }
            }
        } else {
            if (GameContext.flagArray[2] && this.state != 5) {
                GameContext.flagArray[2] = false;
                // Decrementing from 1 gives 0, which is below 1 and becomes 6, so mode cycles 6,
                // 5, …, 1.
                this.mode -= 1;
                // On each mode change, every non-null item is appended to fontList in the order
                // east, north, quaternaryItem, focusedItem, bottomRegion.
                if(this.east != null){
                    this.fontList.addElement(this.east);
                }
                if(this.north != null){
                    this.fontList.addElement(this.north);
                }
                if(this.quaternaryItem != null){
                    this.fontList.addElement(this.quaternaryItem);
                }
                if(focusedItem != null){
                    this.fontList.addElement(focusedItem);
                }
                if(this.bottomRegion != null){
                    this.fontList.addElement(this.bottomRegion);
                }
                if(this.mode < 1){
                    this.mode = 6;
                }
                // In state 6 a mode change resets the selection to 0 and sets the scroller
                // position to one cellSize (28).
                if(this.state == 6){
                    this.selectedIndex = 0;
                    this.listScroller.setPosition(this.cellSize);
                }
            } else if (GameContext.flagArray[8]) {
                GameContext.flagArray[8] = false;
                if(this.east != null){
                    this.fontList.addElement(this.east);
                }
                if(this.north != null){
                    this.fontList.addElement(this.north);
                }
                if(this.quaternaryItem != null){
                    this.fontList.addElement(this.quaternaryItem);
                }
                if(focusedItem != null){
                    this.fontList.addElement(focusedItem);
                }
                if(this.bottomRegion != null){
                    this.fontList.addElement(this.bottomRegion);
                }
                // Mode 6 plus 1 gives 7, which wraps to 1.
                mode = (byte)(mode + 1);
                if(mode > (byte)6){
                    mode = 1;
                }
                if(this.state == 6){
                    this.selectedIndex = 0;
                    this.listScroller.setPosition(this.cellSize);
                }
            }
            if (GameContext.flagArray[4]) {
                GameContext.flagArray[4] = false;
                this.selectedIndex--;
                if(this.selectedIndex < 0){
                    // With 5 items, moving up from 0 gives 4. With an empty allItems the index
                    // becomes -1 and the scroller target becomes -28.
                    this.selectedIndex = ItemSelectScreen.allItems.size() - 1;
                }
                this.listScroller.setPosition(this.selectedIndex * this.cellSize);
            } else if (GameContext.flagArray[6]) {
                GameContext.flagArray[6] = false;
                this.selectedIndex++;
                // With 5 items, moving down from 4 gives 5, which exceeds 4 and wraps to 0.
                if(this.selectedIndex > ItemSelectScreen.allItems.size() - 1){
                    this.selectedIndex = 0;
                }
                this.listScroller.setPosition(this.selectedIndex * this.cellSize);
            }
        }
        super.update();
    }

}
