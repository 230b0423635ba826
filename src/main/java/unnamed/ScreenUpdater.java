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
            screen.reset();
            screen.overlay.start2();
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
        screen.savedY = screen.baseY;
        screen.renderer.a();
        screen.itemTexts = new String[] {
            StringDecoder.decryptString("")
        };
        if(screen.useAlt)
        {
            screen.layout = screen.layoutAlt;
            return;
        } else
        {
            screen.layout = screen.layoutMain;
            return;
        }
    }

    private MenuCanvas2 screen;
}
