package unnamed;

/* Close action that calls ScrollMenu's close method on its ScrollMenu. */
final class DialogCloseAction implements Action {
    DialogCloseAction(ScrollMenu scrollMenu) {
        this.menu = scrollMenu;
    }

    @Override
    public final void execute() {
        ScrollMenu.close(this.menu);
    }

    private ScrollMenu menu;
}
