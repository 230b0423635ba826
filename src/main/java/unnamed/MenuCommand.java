package unnamed;

// Action that runs a TypeDisplayAction for its command type
public final class MenuCommand implements Action{

    private final int type;
    private final String name;

	public MenuCommand(int commandType, String name) {
        this.type = commandType;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

	@Override
    public final void execute() {
        new TypeDisplayAction(this.type).execute();
    }
}
