/*
 * Replaces the menu with eleven entries, each pairing a label read from a class's static accessor
 * with a new action of that same class, then clears the active task.
 */
package unnamed;

import java.util.Vector;

public class ItemMenu implements Action {
    public static String getLabel() { return StringDecoder.text(""); }
    
    @Override
    public final void execute() {
      Vector items = new Vector();
      // Every action gets the same constructor arguments (3, 94, 115, 1, 0), so the entries differ
      // only by class, and they appear in the order added here.
      items.addElement(new MenuItem(WorkerThread3.currentString(), new WorkerThread3(3, 94, 115, 1, 0)));
      items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(3, 94, 115, 1, 0)));
      items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(3, 94, 115, 1, 0)));
      items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(3, 94, 115, 1, 0)));
      items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(3, 94, 115, 1, 0)));
      items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(3, 94, 115, 1, 0)));
      items.addElement(new MenuItem(TaskThread.currentLabel(), new TaskThread(3, 94, 115, 1, 0)));
      items.addElement(new MenuItem(Animator.currentLabel(), new Animator(3, 94, 115, 1, 0)));
      items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(3, 94, 115, 1, 0)));
      items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(3, 94, 115, 1, 0)));
      items.addElement(new MenuItem(Options.currentLabel(), new Options(3, 94, 115, 1, 0)));
      // Mode 3 matches IndexListTask; activeTask is cleared only after the new items are set.
      GameState.menu.setItems(items, 3);
      GameContext.activeTask = null;
   }
}
