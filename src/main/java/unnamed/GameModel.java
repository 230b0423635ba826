/*
 * Holds package-visible fields only. The differently named MenuCanvas fields are separate
 * references, so each must be set on its own.
 */
package unnamed;

// Owner of the item panel's actions (LogoutAction, ResetAction3, CounterTask2 ...): the panel and the kind it shows.
// Nothing in the tree creates it yet.
final class GameModel {
    MenuCanvas screen;
    MenuCanvas view;
    int kind;
    // The same panel as LoadAction (state) and ListItemSelector (list) name it.
    MenuCanvas state;
    MenuCanvas list;

    // The same panel as SlotUpdateCommand names it.
    MenuCanvas board;
}
