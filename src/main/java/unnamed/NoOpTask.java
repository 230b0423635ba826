package unnamed;

// Action that does nothing
final class NoOpTask implements Action{
    NoOpTask(
    		Constants fireLoop) {
    }


    public final void execute()
    {


    }
}
