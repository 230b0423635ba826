/*
 * Two-state toggle whose state is static, so every instance shares it; perform steps state through
 * labels, and currentLabel joins a decoded prefix with labels[state].
 */
package unnamed;

// The first toggle of the upgrade panel's poller list (ListPopulateAction), next to Poller; its label shows
// whether it is on. What it polls while on is not in the code.
public final class PollingWorker2 implements Action {
    public static int state = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};
    final MenuCanvas2 owner;

    PollingWorker2(MenuCanvas2 owner) {
        this.owner = owner;
    }

    public static String currentLabel() {
        return StringDecoder.text("") + labels[state];
    }

    public static void pause(long ms) {
        ThreadUtil.sleep(ms);
    }

    @Override
    public final void perform() {
        // Pre-increment then wrap: with two labels, state goes 0, 1, 0 on successive performs.
        if (++state >= labels.length) {
            state = 0;
        }
    }
}
