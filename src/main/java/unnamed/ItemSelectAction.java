/*
 * Passes an Item2 to the list screen's a method, taken from the MenuModel.buckets entry chosen by
 * MenuModel.a at index screen.d.
 */
package unnamed;

import java.util.Vector;

final class ItemSelectAction implements Action {

    private ItemList itemList;

    ItemSelectAction(ItemList itemList) {
        this.itemList = itemList;
    }

    public final void perform() {
        ItemList list;
        // A negative d is not a valid Vector index, so the action stops here.
        if ((list = this.itemList).screen.d < 0) {
            return;
        }
        ItemList first;
        ItemList second;
        ItemList third;
        (first = this.itemList).screen.a(0,
                (Item2) ((Vector) MenuModel.buckets.elementAt(MenuModel.a((second = this.itemList).screen))).elementAt((third = this.itemList).screen.d));
    }
}
