package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

// Reads and writes the first record of a named record store
public class RecordStoreHelper {
	public static RecordStoreHelper instance = null;
	public static boolean busy = false;

	public static RecordStoreHelper getInstance() {
		if (instance == null)
			instance = new RecordStoreHelper();
		return instance;
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (Exception e) {
		}
	}

	// Opens a record store. A store name must have 1 to 32 characters; the names the code uses are hidden strings
	// (""), and the emulator would let them all share one store, each setting reading what another wrote: a
	// hidden name is a store that cannot be found, so nothing is kept under it.
	static RecordStore open(String name, boolean create) throws RecordStoreException {
		if (name.length() == 0) {
			throw new RecordStoreNotFoundException(name);
		}
		return RecordStore.openRecordStore(name, create);
	}

	public final byte[] readRecord(String name) {
		byte[] data = null;
		try {
			RecordStore recordStore = open(name, false);
			data = recordStore.getRecord(1);
			recordStore.closeRecordStore();
		} catch (RecordStoreException rse) {
		}
		return data;
	}

	public final void writeRecord(String recordStoreName, byte[] data) {
		try {
			RecordStore store = open(recordStoreName, true);

			if (store.getNumRecords() < 1) {
				store.addRecord(new byte[1], 0, 1);
			}

			store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		} catch (RecordStoreException rse) {
		}
	}

	public final void writeString(String recordStoreName, String data) {
		try {
			writeRecord(recordStoreName, data.getBytes(StringDecoder.text("")));
		} catch (Exception e) {
		}
	}

	public final String readString(String recordStoreName) {
		if (readRecord(recordStoreName) == null)
			return null;
		try {
			return new String(readRecord(recordStoreName), StringDecoder.text(""));
		} catch (Exception e) {
			return new String(readRecord(recordStoreName));
		}
	}


	// SetSwitcher's names for writeString and readString.
	public final void save(String recordStoreName, String data) {
		writeString(recordStoreName, data);
	}

	public final String load(String recordStoreName) {
		return readString(recordStoreName);
	}
}
