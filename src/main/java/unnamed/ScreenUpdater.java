/*
 * Toggles a menu canvas: an inactive one is reset, its overlay restarted and polling state zeroed,
 * while an active one is deactivated and given fresh layers.
 */
package unnamed;

final class ScreenUpdater implements Action {
    ScreenUpdater(MenuCanvas2 hr2)
    {
        screen = hr2;
    }

    public final void perform() 
    {
        if(!screen.isActive)
        {
            screen.resetMenu();
            screen.overlay.start2();
    // These static flags and indexes belong to the polling classes, so zeroing them here returns
    // each to its initial index.
    PollingThread.paused = false;
    PollingWorker3.enabled = false;
    PollingThread.index = 0;
    PollingWorker3.index = 0;
    NetThread.index = 0;
    PollingWorker2.state = 0;
    Poller.currentIndex = 0;
            return;
        }
        screen.isActive = false;
        screen.topLayer = screen.actionsItem;
        screen.labels.reset();
        screen.itemTexts = new String[] {
            StringDecoder.decryptString("")
        };
        // The life flag decides which list becomes the middle layer.
        if(screen.life)
        {
            screen.midLayer = screen.queue2;
            return;
        } else
        {
            screen.midLayer = screen.pendingList;
            return;
        }
    }

    private MenuCanvas2 screen;
}
