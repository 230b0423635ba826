/*
 * Action that sends a stored key code, flag byte and text as one record through the packet writer.
 */
package unnamed;

final class KeySender implements Action {

  private final int keyCode;

  private final byte flags;

  private final String text;

  KeySender(MessageHandler clamp, int youxoayButtonID, byte flags2, String text2) {
    this.keyCode = youxoayButtonID;
    this.flags = flags2;
    this.text = text2;
  }

  @Override
  public final void execute() {
    // The dialog is closed before the record is written.
    GameState.closeDialog();
    // The last argument is always 1 (0x5f ^ 0x5e).
    PacketWriter.getInstance().writeRecord(this.keyCode, this.flags, this.text, 0x5f ^ 0x5e);
  }
}
