package unnamed;

import java.util.Vector;

public class ItemListTask implements Action
{

	public static String label() {
		return StringDecoder.text("");
	}

	@Override
	public final void execute()
	{
		Vector options = new Vector();
		options.addElement(new MenuItem(WorkerThread3.label(), new WorkerThread3(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(TaskThread2.label(), new TaskThread2(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(TaskRunner4.label(), new TaskRunner4(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(SequenceRunner.label(), new SequenceRunner(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(TaskThread3.label(), new TaskThread3(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(WorkerThread.label(), new WorkerThread(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(TaskThread.label(), new TaskThread(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(Animator.label(), new Animator(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(SequenceWorker.label(), new SequenceWorker(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(SessionWorker.label(), new SessionWorker(4, 80, 129, 1, 0)));
		options.addElement(new MenuItem(Options.label(), new Options(4, 80, 129, 1, 0)));
		GameState.menu.setItems(options, 3);
		GameState.activeTask = null;
	}
}
