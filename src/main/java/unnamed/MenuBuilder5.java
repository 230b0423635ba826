/*
 * Builds a fixed four-entry menu whose entries open other menu builders or screens 7 and 8, then
 * clears the active task.
 */
package unnamed;

import java.util.Vector;

public class MenuBuilder5 implements Action
{
    public static String getTitle() {
        return StringDecoder.text("");
    }

    @Override
    public final void execute() {
        final Vector vector = new Vector<>();
        vector.addElement(new MenuItem(MenuBuilder4.getEmptyText(), new MenuBuilder4()));
        vector.addElement(new MenuItem(MenuBuilder.getLabel(), new MenuBuilder()));
        vector.addElement(new MenuItem(StringDecoder.text(""), new MenuScreen2(7)));
        vector.addElement(new MenuItem(StringDecoder.text(""), new MenuScreen2(8)));
        // 143 ^ 0x8C is 3, passed as setItems' second argument.
        GameState.menu.setItems(vector, 143 ^ 0x8C);
        GameState.activeTask = null;
    }
}
