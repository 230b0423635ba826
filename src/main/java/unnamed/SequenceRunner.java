/*
 * Thin subclass that passes a class-private static State to ItemListOption, so all SequenceRunner
 * instances share one toggle, and currentEntry reads that state's label.
 */
package unnamed;

// An item-list option of ItemMenu, MenuItemList, ItemListBuilder2, ItemListTask, ExitItemList and CancelId: built as
// new SequenceRunner(first, from id, to id, mode, fourth); its toggle state is its own.
public final class SequenceRunner extends ItemListOption {
    private static final State STATE = new State();

    public SequenceRunner(int firstValue, int secondValue, int thirdValue, int mode, int fourthValue) {
        super(STATE, firstValue, secondValue, thirdValue, mode, fourthValue);
    }

    public static String currentEntry() {
        return STATE.label();
    }
}
