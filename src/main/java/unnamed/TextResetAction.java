/*
 * Resets the shared title from a decoded string, then reloads the screen's pages.
 */
package unnamed;

final class TextResetAction implements Action
{
    private StageScreen2 screen;
    
    TextResetAction(final StageScreen2 screen) {
        this.screen = screen;
    }
    
    @Override
    public final void perform() {
        MenuBuilder8.title = StringDecoder.decryptString("");
        this.screen.loadPages();
    }
}
