package unnamed;

// A toggle of the target-bot group that no menu offers; PauseJobThree and PauseWorker turn it off when they start.
public final class AutoCraftTask implements Action {
    public static int index = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};

    @Override
    public final void perform() {
        if (++index >= labels.length) {
            index = 0;
        }
    }
}
