/*
 * Plain data entry with public fields; paint draws only the icon at (x, y) through
 * ImageBank.drawIcon, leaving the name and detail lines to the caller.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// An entry of the wheel's prize list (PuzzleScreen.bubbles): its name, whether it can be chosen (layer 1),
// the lines of its detail (null: the name alone) and the icon it is drawn with.
final class Prize {
    public String name;
    public int layer;
    public String[] frames;
    public int icon;

    public final void paint(Graphics g, int x, int y) {
        ImageBank.drawIcon(g, this.icon, x, y);
    }
}
