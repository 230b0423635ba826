/*
 * Does nothing when performed; the constructor takes a host but stores nothing.
 */
package unnamed;

final class NoOpTask4 implements Action {
   NoOpTask4(ScreenHost host) {
   }

   public final void perform() {
   }
}
