/*
 * Action that installs title, offset and name arrays as StageScreen2's pages and saves them to a
 * record store. It then disconnects the socket client.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

final class TextTableSaver implements Action {

	private final String[] titles;
	private final short[] offsets;
	private final String[] names;

	/**
	 * The screen argument is not stored.
	 */
	TextTableSaver(GameScreen2 screen, String[] titles, short[] offsets, String[] names) {
	 this.titles = titles;
	 this.offsets = offsets;
	 this.names = names;
	}

	public final void perform() {
	        GameState.activeTask = null;
	        StageScreen2.getInstance().start2();
	        StageScreen2.pageTitles = this.titles;
	        StageScreen2.pageOffsets = this.offsets;
	        StageScreen2.pageNames = this.names;
	        String[] titles = this.titles;
	        short[] offsets = this.offsets;
	        String[] names = this.names;
	        // These are further references to the same arrays, not copies.
	        short[] offsetsCopy = offsets;
	        String[] titlesCopy = titles;
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        DataOutputStream out = new DataOutputStream(baos);
	        try {
	         // count, then one (title, offset, name) triple per entry
	         out.writeByte(titlesCopy.length);

	         // The entry count comes from titles, so offsets and names must be at least as long.
	         // The count is written as one byte, so 300 entries would be recorded as 44.
	         for(int i = 0; i < titlesCopy.length; ++i) {
	                out.writeUTF(titlesCopy[i]);
	                out.writeShort(offsetsCopy[i]);
	                out.writeUTF(names[i]);
	        }

	        // The record is written before the stream closes. Any exception is printed, and the
	        // disconnect still runs afterwards.
	        RecordStoreHelper2.writeRecord(StringDecoder.decryptString(""), baos.toByteArray());
	        out.close();
	        } catch (Exception e) {
	        e.printStackTrace();
	        }
	        SocketClient.getInstance().disconnect();
	}
}
