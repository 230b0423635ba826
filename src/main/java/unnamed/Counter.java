/*
 * Holds static aliases of GameConfig's three phase bytes for Board, and instances that each hold
 * one queue entry.
 */
package unnamed;

// The skill template kinds under the names Board.rebuildLists uses: its states 0, 2 and 3 list the kinds
// that MenuCanvas2 lists in its modes 0, 2 and 3 (GameConfig.phaseLoad, phaseMenu, phaseGame).
final class Counter {
    static final byte phaseOne = GameConfig.phaseLoad;
    static final byte phaseTwo = GameConfig.phaseMenu;
    static final byte phaseThree = GameConfig.phaseGame;

    // One entry of a Constants page's queue, as PlusRunner and PageCycleThread fill it before Constants.flush:
    // the slot, the value and the state of the entry.
    short slotId;
    short value;
    int state;
}
