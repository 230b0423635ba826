/*
 * Sleeps the current thread. An interruption only prints a stack trace and returns early instead
 * of throwing.
 */
package unnamed;

public class ThreadUtil {
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
