/*
 * Fills the popup menu with eleven rows, each pairing a class's current label with a fresh
 * instance of that class. It then clears the active dialog, so the canvas hands ticks and keys to
 * the menu instead.
 */
package unnamed;

import java.util.Vector;

public class ExitItemList implements Action {

   public static String getLabel() {
      return TextResources.get("");
   }

   @Override
   public final void execute() {
      Vector items = new Vector();
      // Every row's constructor gets the same five values once the XOR pairs are worked out: 0, 94
      // (71 ^ 25), 115 (122 ^ 9), 1 (66 ^ 67) and 0. The first and last are 0 because a number
      // XORed with itself is 0.
      items.addElement(new MenuItem(WorkerThread3.currentString(), new WorkerThread3(89 ^ 89, 71 ^ 25, 122 ^ 9, 66 ^ 67, 21 ^ 21)));
      items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(161 ^ 161, 198 ^ 152, 8 ^ 123, 151 ^ 150, 168 ^ 168)));
      items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(112 ^ 112, 39 ^ 121, 11 ^ 120, 159 ^ 158, 76 ^ 76)));
      items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(190 ^ 190, 9 ^ 87, 129 ^ 242, 99 ^ 98, 181 ^ 181)));
      items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(16 ^ 16, 127 ^ 33, 24 ^ 107, 141 ^ 140, 194 ^ 194)));
      items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(200 ^ 200, 167 ^ 249, 10 ^ 121, 75 ^ 74, 6 ^ 6)));
      items.addElement(new MenuItem(TaskThread.currentLabel(), new TaskThread(48 ^ 48, 79 ^ 17, 59 ^ 72, 161 ^ 160, 193 ^ 193)));
      items.addElement(new MenuItem(Animator.currentLabel(), new Animator(52 ^ 52, 171 ^ 245, 130 ^ 241, 65 ^ 64, 181 ^ 181)));
      items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(116 ^ 116, 78 ^ 16, 17 ^ 98, 122 ^ 123, 82 ^ 82)));
      items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(45 ^ 45, 181 ^ 235, 23 ^ 100, 144 ^ 145, 46 ^ 46)));
      items.addElement(new MenuItem(Options.currentLabel(), new Options(56 ^ 56, 55 ^ 105, 70 ^ 53, 137 ^ 136, 150 ^ 150)));
      // The second argument, 98 ^ 97, works out to 3.
      GameState.menu.setItems(items, 98 ^ 97);
      GameState.activeTask = null;
   }
}
