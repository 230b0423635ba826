/*
 * Steps a shared static page index and starts this thread on reaching page 1; every three seconds
 * the thread sends slot packets chosen from the channel tier. The static phase and finished flags
 * drive a two-step send, and the loop ends once the index returns to 0 or leaves the range.
 */
package unnamed;

public final class PageFlipper extends Thread
    implements Action {

    public static String currentPage()
    {
        return StringDecoder.decryptString("")
  + pages[index];
    }

    public final void perform()
    {
        // Wraps to 0 after the last page, so with two pages a second perform returns to 0 and the
        // running loop then exits.
        if(++index >= pages.length)
            index = 0;
        if(index == 1)
            start();
    }

    public final void run()
    {
        do
        {
            if(index == 0 || index >= pages.length)
                break;
            switch(index)
            {
            case 1:
                byte byte0 = GameState.sharedState.channel.tier;
                // A tier of 65, for example, gives 14; tiers outside 50 to 89 leave -1.
                int i = -1;
                if(byte0 >= 50 && byte0 < 60)
                    i = 11;
                else
                if(byte0 >= 60 && byte0 < 70)
                    i = 14;
                else
                if(byte0 >= 70 && byte0 < 80)
                    i = 17;
                else
                if(byte0 >= 80 && byte0 < 90)
                    i = 20;
                if(GameScreen3.secondarySlot != null)
                    PacketWriter.getInstance().sendSlot(1, i, 1);
                // Phase 0 sends slot 0 once; after finished is set, phase 1 sends slot 1 and
                // resets both flags.
                if(!finished && phase == 0)
                {
                    PacketWriter.getInstance().sendSlot(0, i, 1);
                    phase = 1;
                }
                if(finished && phase == 1)
                {
                    PacketWriter.getInstance().sendSlot(1, i, 1);
                    phase = 0;
                    finished = false;
                }
                break;
            }
            try
            {
                Thread.sleep(3000L);
            }
            catch(Exception exception) { }
        } while(true);
        finished = false;
    }

    public static int index;
    public static String pages[] = {
        StringDecoder.decryptString(""), StringDecoder.decryptString("")
    };
    public static int phase;
    public static boolean finished;

}
