/*
 * Builds an eleven-entry option list, installs it in the shared game menu, then clears the active
 * task. Each entry pairs a label from a static accessor on a task class with a new instance of
 * that same class. Every instance gets the same constructor arguments, so the entries differ only
 * by class. The list order is the order of the addElement calls.
 */
package unnamed;

import java.util.Vector;

public class ItemListTask implements Action
{

	public static String getLabel() {
		return StringDecoder.text("");
	}

	@Override
	public final void execute()
	{
		Vector options = new Vector();
		options.addElement(new MenuItem(WorkerThread3.currentString(), new WorkerThread3(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(TaskThread.currentLabel(), new TaskThread(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(Animator.currentLabel(), new Animator(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(Options.currentLabel(), new Options(4, 80, 129, 1, 0)));
		// The new list is installed before the active task is cleared.
		GameState.menu.setItems(options, 3);
		GameState.activeTask = null;
	}
}
