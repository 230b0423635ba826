package unnamed;

// The skill template kinds under the names Board.rebuildLists uses: its states 0, 2 and 3 list the kinds
// that MenuCanvas2 lists in its modes 0, 2 and 3 (GameConfig.phaseLoad, phaseMenu, phaseGame).
final class Counter {
    static final byte phaseOne = GameConfig.phaseLoad;
    static final byte phaseTwo = GameConfig.phaseMenu;
    static final byte phaseThree = GameConfig.phaseGame;
}
