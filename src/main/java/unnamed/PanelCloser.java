package unnamed;

final class PanelCloser implements Action
{
    private ItemList target;

    PanelCloser(ItemList target) {
        this.target = target;
    }

    public final void execute() {
        this.target.appendCellText();
    }
}
