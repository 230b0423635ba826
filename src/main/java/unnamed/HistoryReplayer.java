/*
 * Action that passes the owner menu's item at the static shared MenuScreen4.selectedIndex back to
 * the owner's handleAction.
 */
package unnamed;

final class HistoryReplayer implements Action {

    private MenuScreen4 owner;

    HistoryReplayer(MenuScreen4 owner) {
        this.owner = owner;
    }

    public final void execute() {
        owner.handleAction((owner.items).elementAt(MenuScreen4.selectedIndex));
    }
}
