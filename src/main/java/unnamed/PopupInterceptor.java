/*
 * onPopupShow reads only enable; popupShowing is set to true here and cleared nowhere in this
 * class, so whoever polls it must reset it.
 */
package unnamed;

// Lets a bot know when the input popup opens: while enable is set, a popup that shows sets popupShowing.
final class PopupInterceptor {
    static boolean enable;
    static boolean popupShowing;

    static void onPopupShow(TextPopup popup, String message, Action callback) {
        if (enable) {
            popupShowing = true;
        }
    }
}
