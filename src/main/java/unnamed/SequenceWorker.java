/*
 * Passes its own static State to ItemListOption, so every SequenceWorker shares one toggle
 * separate from other options; currentEntry returns that state's label.
 */
package unnamed;

// An item-list option of ItemMenu, MenuItemList, ItemListBuilder2, ItemListTask, ExitItemList and CancelId: built as
// new SequenceWorker(first, from id, to id, mode, fourth); its toggle state is its own.
public final class SequenceWorker extends ItemListOption {
    private static final State STATE = new State();

    public SequenceWorker(int firstValue, int secondValue, int thirdValue, int mode, int fourthValue) {
        super(STATE, firstValue, secondValue, thirdValue, mode, fourthValue);
    }

    public static String currentEntry() {
        return STATE.label();
    }
}
