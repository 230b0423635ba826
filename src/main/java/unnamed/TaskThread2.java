package unnamed;

// An item-list option of ItemMenu, MenuItemList, ItemListBuilder2, ItemListTask, ExitItemList and CancelId: built as
// new TaskThread2(first, from id, to id, mode, fourth); its toggle state is its own.
public final class TaskThread2 extends ItemListOption {
    private static final State STATE = new State();

    public TaskThread2(int firstValue, int secondValue, int thirdValue, int mode, int fourthValue) {
        super(STATE, firstValue, secondValue, thirdValue, mode, fourthValue);
    }

    public static String currentLabel() {
        return STATE.label();
    }
}
