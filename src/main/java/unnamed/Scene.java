/*
 * Holder of one package-private GameConfig reference, with no behaviour of its own.
 */
package unnamed;

// Owner of RefreshTask4 and Refresher (which sends data.value). Nothing in the tree creates it yet.
final class Scene {
    GameConfig data;
}
