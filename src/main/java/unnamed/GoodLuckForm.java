/*
 * A static helper whose single method returns the string passed in, unchanged.
 */
package unnamed;

// A hidden-string helper (SettingsForm, BackgroundWorker): the literals stay hidden, so it hands its argument on
// unchanged.
final class GoodLuckForm {
    private GoodLuckForm() {
    }

    static String DECRYPT(String s) {
        return s;
    }
}
