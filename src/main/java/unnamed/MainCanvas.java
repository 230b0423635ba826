/*
 * A plain holder of two five-slot int arrays, one per hot-key row and indexed 0 to 4 by key, plus
 * the starting mode byte. advance() has an empty body, so calling it changes nothing.
 */
package unnamed;

// The screen that puts skills and items on the two rows of hot keys (PlayerSprite.effects): SlotUpdateTask
// keeps the value chosen for each of the five keys of row 0 (queue2) and row 1 (pendingList). Nothing in the
// tree creates it yet.
final class MainCanvas {
    int[] queue2 = new int[5];
    int[] pendingList = new int[5];
    // The mode FlushCommand starts the world scene in (GameScreen3.mode2).
    byte mode;

    // DelegateTask's step on this screen; the code shows no behaviour for it.
    static void advance(MainCanvas canvas) {
    }
}
