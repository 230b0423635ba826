package unnamed;

final class PanelRefresher implements Action
{
    private ItemList target;

    PanelRefresher(ItemList target) {
        this.target = target;
    }

    public final void execute() {
        this.target.layoutCell();
    }
}
