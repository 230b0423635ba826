/*
 * Cycles a shared static index through five labels, saves the matching entry of SL and reopens a
 * menu screen each time the task runs; run does nothing.
 */
package unnamed;

public class CounterThread2
extends Thread
implements Task {
    public static int index;
    public static final String[] labels;
    public static final int[] SL;
    public static int save;

    static {
        index = 0;
        labels = new String[]{StringDecoder.decryptString((String)""), StringDecoder.decryptString((String)""), StringDecoder.decryptString((String)""), StringDecoder.decryptString((String)""), StringDecoder.decryptString((String)"")};
        SL = new int[]{1, 2, 3, 4, 5};
        save = 1;
    }

    public static String currentLabel() {
        // The index is kept in 0..4 by the wraparound in execute, so this lookup stays in bounds.
        return StringDecoder.decryptString((String)"") + labels[index];
    }

    @Override
    public final void execute() {
        index += 1;
        // From index 4 the increment gives 5, which equals labels.length, so the index returns to
        // 0 and SL[0] = 1 is saved.
        if (index >= CounterThread2.labels.length) {
            index = 0;
        }
        save(CounterThread2.SL[index]);
        new MenuScreen2(8).execute();
        GameContext.menu.selectedIndex = 3;
    }

    @Override
    public final void run() {
    }

    public void save(int v) {
        // This instance method writes the static field, so every instance shares the saved value.
        save = v;
        System.out.println(StringDecoder.decryptString((String)"") + save);
    }
}
