/*
 * Builds a fresh menu of eleven entries and installs it in the shared menu, then clears the active
 * task. Each entry pairs a class's current label with a new instance of that same class, and every
 * instance is built with the same five arguments.
 */
package unnamed;

import java.util.Vector;

public class MenuItemList implements Action {
    public static String getLabel() {
        return StringDecoder.decryptString("");
    }

    @Override
    public final void perform() {
        Vector vec = new Vector();
        // Java evaluates arguments left to right, so each label is read before its instance is
        // constructed.
        vec.addElement(new MenuItem(WorkerThread3.currentString(), new WorkerThread3(0x1, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(0x1, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(0x1, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(0x1, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(0x1, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(0x1, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(TaskThread.currentLabel(), new TaskThread(0x1, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(Animator.currentLabel(), new Animator(0x1, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(0x1, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(0x1, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(Options.currentLabel(), new Options(0x1, 0x5e, 0x73, 0x1, 0x0)));
        // Items appear in the order they were added to the vector.
        GameState.menu.setItems(vec, 0x3);
        // The active task is cleared only after the new items are in place.
        GameState.activeTask = null;
    }
}
