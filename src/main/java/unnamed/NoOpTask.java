package unnamed;

// Action that does nothing
final class NoOpTask implements Action{
    NoOpTask(
    		CacheScheduler fireLoop) {
    }


    public final void execute()
    {


    }
}
