/*
 * Cycles a shared index over two messages; each perform steps it and, on reaching 1, starts a
 * thread that sleeps in five-minute passes while the index stays 1.
 */
package unnamed;

public final class MessageTicker extends Thread implements Action {
  public static int index = 16 ^ 17;

  public static String[] messages =
      new String[] {
        StringDecoder.decryptString(""), StringDecoder.decryptString("")
      };

  public static String currentMessage() {
    return StringDecoder.decryptString("") + messages[index];
  }

  @Override
  public final void perform() {
    // With two messages, index 1 becomes 2 and wraps to 0, and the next call gives 1.
    if ((index += 1 ^ 0) >= messages.length) {
      index = 0x9A ^ 0x9A;
    }
    GameState.menu.selectedIndex = 0xA1 ^ 0xA2;
    if (index == (0x2C ^ 0x2D)) {
      start();
    }
  }

  public static void pause(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void run() {
    // Exits once a later perform moves index to 0.
    while (index != 0 && index < messages.length) {
      switch (index) {
        case 1:
          try {
            Thread.sleep(300000L);
          } catch (Exception ex) {
          }
          break;
        default:
          break;
      }
    }
  }
}
