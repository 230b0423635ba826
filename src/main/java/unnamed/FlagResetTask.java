/*
 * Writes the single byte 0 to the record store named by a decoded string. The builder passed in is
 * not kept.
 */
package unnamed;

// The intro menu's other entry (ItemListBuilder): stores 0 where FlagSetter stores 1, the flag that the
// login scene reads as "intro done".
final class FlagResetTask implements Action {
    FlagResetTask(ItemListBuilder builder) {
    }

    public final void perform() {
        RecordStoreHelper2.writeSingleByte(StringDecoder.decryptString(""), 0);
    }
}
