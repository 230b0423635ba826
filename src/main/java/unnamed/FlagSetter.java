/*
 * Sets the shared busy flag and writes a single byte of value one to storage.
 */
package unnamed;

final class FlagSetter implements Action {

    FlagSetter(ItemListBuilder builder) {
    }

    @Override
	public final void perform() {
        // The expression is constant: 0x87 >>> 1 is 67 and 0x3A ^ 0x35 is 15, so busy is always
        // set to true.
        BotFlags.busy = 0x87 >>> 0x1 != (0x3A ^ 0x35);
        RecordStoreHelper2.writeSingleByte(
        		StringDecoder.decryptString(""), 0x01);
    }
}
