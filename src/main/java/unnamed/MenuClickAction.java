package unnamed;

final class MenuClickAction implements Action
{
    MenuClickAction(ItemList list) {}

    public final void execute() {
        GameState.notify(
            StringDecoder.decryptString(""),
            new MenuClickCommand(this)
        );
    }
}
