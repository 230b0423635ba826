/*
 * Stores one record per named MIDP record store, always at record id 1, and reads it back as raw
 * bytes, a string or a single byte. Readers return null or -1 instead of throwing, while
 * writeString prints failures and writeSingleByte and deleteAllRecordStores swallow them; only
 * writeRecord lets RecordStoreException reach the caller. saveMapData packs the current map name
 * and every effect's state into one byte record written through the same writeRecord path.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordStoreHelper2

{

    /**
     * A failure on any store ends the loop silently, so the stores listed after it are left in
     * place.
     */
    public static void deleteAllRecordStores() {
        try {
            final String[] listRecordStores = RecordStore.listRecordStores();
            if (listRecordStores != null) {
                for (int i = 0; i < listRecordStores.length; ++i) {
                    RecordStore.deleteRecordStore(listRecordStores[i]);
                }
            }
        }
        catch (Exception ex) {
        }
    }

    public static byte[] readRecord(final String s) {
        try {
            // Only record id 1 is read, and any exception, such as no record with that id, makes
            // the method return null.
            final RecordStore open = RecordStoreHelper.open(s, false);
            final byte[] record = open.getRecord(1);
            open.closeRecordStore();
            return record;
        }
        catch (Exception ex) {
            return null;
        }
    }

    public static void writeString(final String s, final String s2) {
        try {
            // The bytes use the encoding named by StringDecoder.decryptString; an unsupported
            // encoding or a store error is printed, not thrown.
            RecordStoreHelper2.writeRecord(s, s2.getBytes(StringDecoder.decryptString("")));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void writeRecord(final String s, final byte[] array) throws RecordStoreException {
        final RecordStore open = RecordStoreHelper.open(s, true);
        // An existing record 1 is overwritten, so repeated writes never grow the store; an empty
        // store gets its first record added instead.
        if (open.getNumRecords() > 0) {
            open.setRecord(1, array, 0, array.length);
        }
        else {
            open.addRecord(array, 0, array.length);
        }
        open.closeRecordStore();
    }

    public static String readString(final String s) {
        final byte[] record = RecordStoreHelper2.readRecord(s);
        if (record == null) {
            return null;
        }
        try {
            // If the named encoding is rejected, the bytes are decoded with the platform default.
            return new String(record, StringDecoder.decryptString(""));
        }
        catch (Exception ex) {
            return new String(record);
        }
    }

    public static int readFirstByte(final String s) {
        final byte[] record = RecordStoreHelper2.readRecord(s);
        if (record == null) {
            return -1;
        }
        // The byte is signed, so a stored 200 reads back as -56, and a stored -1 looks the same as
        // an unreadable store.
        return record[0];
    }

    public static void writeSingleByte(final String s, final int n) {
        try {
            final byte[] array = new byte[1];
            // Only the low 8 bits of n are kept: 300 is stored as 44.
            array[0] = (byte)n;
            RecordStoreHelper2.writeRecord(s, array);
        }
        catch (Exception ex) {
        }
    }

    public static void saveMapData() {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // Layout: the UTF map name, then for each effect in row order its state byte, its
            // frame if state is 2 or else its type, its visibility flag and GameScreen3.index; a
            // reader must follow the same order.
            dataOutputStream.writeUTF(GameState.sharedState.channel.mapName);
            for (int i = 0; i < PlayerSprite.effects.length; ++i) {
                for (int j = 0; j < PlayerSprite.effects[i].length; ++j) {
                    final AnimatedEffect animatedEffect = PlayerSprite.effects[i][j];
                    dataOutputStream.writeByte(animatedEffect.state);
                    if (animatedEffect.state == 2) {
                        dataOutputStream.writeByte(animatedEffect.getFrame());
                    }
                    else {
                        dataOutputStream.writeByte(animatedEffect.getType());
                    }
                    dataOutputStream.writeBoolean(animatedEffect.visible);
                    dataOutputStream.writeByte(GameScreen3.index);
                }
            }
            final byte[] byteArray = byteArrayOutputStream.toByteArray();
            RecordStoreHelper2.writeRecord(StringDecoder.decryptString(""), byteArray);
            dataOutputStream.close();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
