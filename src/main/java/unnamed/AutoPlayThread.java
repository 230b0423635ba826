/*
 * Cycles a shared message index through a two-entry table and, when the index reaches 1, starts a
 * background loop that repeats one packet-and-input routine about every 150 ms. The loop stops
 * when the index leaves 1 or when the channel's tick value falls below 10. The index, the message
 * table and the phase field are static, so every instance and caller shares them.
 */
package unnamed;

public final class AutoPlayThread extends Thread implements Action {


  /**
   * Evaluates to 0.
   */
  public static int phase = 1 ^ 0x1;
  public static int index = 0x5f ^ 0x5f;
  /**
   * Holds two entries (0xb7 ^ 0xb5 = 2), filled by the static block below.
   */
  public static String[] messages = new String[0xb7 ^ 0xb5];


  static {
    messages[0x7c ^ 0x7c] = StringDecoder.decryptString("");
    messages[0xbd ^ 0xbc] = StringDecoder.decryptString("");
  }


  /**
   * Prefixes the entry at the current index, so it is only valid while index is 0 or 1.
   */
  public static String getCurrentMessage() {
    return StringDecoder.decryptString("") + messages[index];
  }

  @Override
  public final void execute() {
    // Steps the index by one and wraps it to 0 at the table length, so it alternates 0, 1, 0, 1.
    if ((index += 0x90 ^ 0x91) >= messages.length) {
      index = 0x45 ^ 0x45;
    }
    GameState.menu.selectedIndex = 0x41 ^ 0x42;
    // The thread is started only on the step that lands on index 1.
    if (index == (0x48 ^ 0x49)) {
      start();
    }
  }

  /**
   * Shows the text on the shared channel, always with the same third argument.
   */
  public static void noti(String message) {
    GameScreen3.showMessage(GameState.sharedState.channel, message, 0x94 ^ 0xd2);
  }

  @Override
  public final void run() {
    // Runs while the index is 1; the switch handles only that case.
    while (index != 0 && index < messages.length) {
      switch (index) {
        case 1: {
          GameScreen3.showMessage(GameState.sharedState.channel,
              StringDecoder.decryptString(""), 0xae ^ 0xca);
          int health = GameState.sharedState.channel.tick;
          byte channel = GameState.sharedState.channel.cellWidth2;
          byte mapId = GameState.sharedState.channel.mapId;
          // A tick below 10 resets the index to 0 and returns at once, skipping the sleep.
          if (health < (0x39 ^ 0x33)) {
            GameState.showMessage(StringDecoder.decryptString(""));
            index = 5 ^ 5;
            return;
          }
          // A cellWidth2 of 1 or less sends a single packet and two key presses 10 ms apart
          // instead of the three-packet sequence.
          if (channel <= (0x5f ^ 0x5e)) {
            PacketWriter.getInstance().writeShortByteInt(0x27 ^ 0xffffffd1,
                (byte) (0x38 ^ 0x38), 0x47 ^ 0x46);
            ThreadUtil.sleep(10L);
            GameContext.canvas.keyPressed(0x31 ^ 0xffffffca);
            ThreadUtil.sleep(10L);
            GameContext.canvas.keyPressed(0x43 ^ 0xffffffbd);
            break;
          }
          PacketWriter.getInstance().writeShortByteInt(0x64 ^ 0xffffff92,
              (byte) (2 ^ 2), 0x80 ^ 0x82);
          PacketWriter.getInstance().writeShortByteInt(0xa3 ^ 0xffffff55,
              (byte) (0x7d ^ 0x7f), 0x52 ^ 0x53);
          PacketWriter.getInstance().writeShortByteInt(0x13 ^ 0xffffffe5,
              (byte) (0x36 ^ 0x35), 0xb0 ^ 0xb2);
          MenuScreen.setPending(MenuScreen.getInstance(), (0xb4 ^ 0xb5) != 0);
          // Sets the deadline to two seconds after the current time, counted in whole seconds.
          MenuScreen.getInstance().deadline =
              System.currentTimeMillis() / 1000L + 2L;
          MenuScreen.getInstance().midLayer = null;
          PacketWriter.getInstance().post((byte) (0x39 ^ 0x3b),
              (byte) (0x29 ^ 0x4d));
          break;
        }
        default:
          break;
      }
      try {
        Thread.sleep(150L);
      } catch (Exception e) {
      }
    }
  }

}
