/*
 * Runs a repeated purchase for one slot on its own thread. startBuy stores the count and starts
 * the thread. run then sends the slot's code once per pass while the channel's points stay above
 * 45, pausing 35 ms each time and showing progress. It finishes with two -11 writes, the second
 * carrying the slot's level value, then waits a second and sets flagArray[13].
 */
package unnamed;

/** Buys {@code repeatCount} times for one slot on its own thread, started via {@link #startBuy(int)}. */
public final class BuyWorker extends Thread implements Task {

    private int                        repeatCount;
    private final int                  slot;
    /**
     * Both tables are indexed by slot, so the slot ranges from 0 to 5; for example, slot 2 sends
     * code 119 and level 11.
     */
    private static final int[] codeTable = {0, 117, 119, 121, 123, 125};
    private static final int[] levelTable = {0, 5, 11, 17, 23, 29};


    public BuyWorker(int index) {
        this.slot = index;
    }

    public void startBuy(int count) {
        this.repeatCount = count;
        // A Thread can be started only once, so each worker serves a single startBuy call.
        this.start();
    }

    @Override
    public void execute() {

    }

    @Override
    public void run() {
        try {

            if (this.repeatCount <= 0) {
                return;
            }
            if(GameState.sharedState.channel.points <= 45){
                GameState.showMessage(StringDecoder.decryptString(""));
                return;
            }
            // keep buying while points stay above the threshold
            for (int i = 0; i < this.repeatCount; i++) {
                if(GameState.sharedState.channel.points <= 45){
                    break;
                }
                PacketWriter.getInstance().sendByte(codeTable[this.slot]);
                ThreadUtil.sleep(35L);
                GameScreen3.showMessage(GameState.sharedState.channel,StringDecoder.decryptString("")+ i +StringDecoder.decryptString(""), 100);
            }
            PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);

            PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, levelTable[this.slot]);
            ThreadUtil.sleep(1000L);
            GameState.flagArray[13] = true;
            GameScreen3.showMessage(GameState.sharedState.channel,StringDecoder.decryptString(""), 100);
        } catch (Exception e) {
        }
    }
}
