/*
 * Base for item questions; the single field, parent, is null until it is set.
 */
package unnamed;

// An item question whose answer picks the item in its panel (ListItemSelector): ItemMessageAction is one,
// its parent the owner of that panel.
abstract class LabelUpdater {
    GameModel parent;
}
