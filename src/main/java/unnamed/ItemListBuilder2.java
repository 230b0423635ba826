/*
 * Builds the eleven page-2 toggles. Each row pairs the option's current label, read from a static
 * method, with a new option instance. The rows are installed in the shared menu as list 3, and the
 * active task is then cleared.
 */
package unnamed;

import java.util.Vector;

// The third list of MenuBuilder4, between MenuItemList (1) and ItemMenu (3): the item-list toggles for page 2.
public class ItemListBuilder2 implements Action {
    public static String getLabel() {
        return StringDecoder.decryptString("");
    }

    @Override
    public final void perform() {
        // New instances are made on every build, but the labels come from static methods, so the
        // on/off state shown is kept at class level rather than in the rows.
        Vector vec = new Vector();
        // Every row gets the same five numbers. In ItemListOption's constructor order they are
        // firstValue 2, secondValue 0x5e (94), thirdValue 0x73 (115), mode 1 and fourthValue 0:
        // the first dialog, with stacks marked between 94 and 115.
        vec.addElement(new MenuItem(WorkerThread3.currentString(), new WorkerThread3(0x2, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(0x2, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(0x2, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(0x2, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(0x2, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(0x2, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(TaskThread.currentLabel(), new TaskThread(0x2, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(Animator.currentLabel(), new Animator(0x2, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(0x2, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(0x2, 0x5e, 0x73, 0x1, 0x0)));
        vec.addElement(new MenuItem(Options.currentLabel(), new Options(0x2, 0x5e, 0x73, 0x1, 0x0)));
        // The list is installed before activeTask is cleared, so nothing stays pending once the
        // rows are shown.
        GameContext.menu.setItems(vec, 0x3);
        GameContext.activeTask = null;
    }
}
