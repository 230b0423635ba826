package unnamed;

import java.util.Vector;

/**
 * Task that builds a two-entry menu, one item bound to a ResetCommand2 and one to an Overlay, both
 * built on the stored canvas, and installs it in the shared menu.
 */
public class VectorTask implements Task {

    final MenuCanvas2 task;

    VectorTask(MenuCanvas2 task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        Vector tasks = new Vector();
        tasks.addElement(new MenuItem(StringDecoder.decryptString(""), new ResetCommand2(task)));
        tasks.addElement(new MenuItem(StringDecoder.decryptString(""), new Overlay(task)));

        GameState.menu.setItems(tasks, 3);
    }
}
