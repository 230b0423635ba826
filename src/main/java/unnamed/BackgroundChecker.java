/*
 * Holds no state; the constructor and check both have empty bodies, so calling check has no
 * effect.
 */
package unnamed;

// CommandDispatcher(22)'s check. No menu builds that command and the code shows nothing of the check beyond its
// name, so it does nothing.
final class BackgroundChecker {
    BackgroundChecker() {
    }

    final void check() {
    }
}
