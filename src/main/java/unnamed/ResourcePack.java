/*
 * Loads a packed archive from a class resource or a byte array into memory and serves its entries
 * by name. The constructor reads a one-byte entry count, then for each entry a length-prefixed
 * name and an unsigned 16-bit size, then all entry bodies back to back. Names and bodies are XORed
 * with the repeating key, and offsets come from summing the sizes. The static helpers keep one
 * shared instance: openFromResource or loadFromBytes must run before getSharedImage, and release
 * drops it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public final class ResourcePack {

    public static ResourcePack instance;                              // Global instance of the pack
    private String packName;                                    // Pack source (internal or external)
    private int count;                                          // Entry count
    private String[] names;                                     // Entry Names
    private int[] offsets;                                      // Offsets
    private int[] sizes;                                        // Sizes
    private byte[] data;                                        // Buffer(s)
    private DataInputStream reader;
    private int cursor;                                         // Read cursor
    private byte[] key = new byte[]{                            // Placeholder XOR key
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * Cached modulus for applyKey; both constructors set it.
     */
    private int keyLength;
    public static final String[] strings = new String[]{
            StringDecoder.decryptString(""),
            StringDecoder.decryptString(""),
            StringDecoder.decryptString(""),
            StringDecoder.decryptString(""),
            StringDecoder.decryptString("")};

    /**
     * Clearing the shared reference lets the pack's buffers be collected before the gc request.
     */
    public static void release() {
        if (instance != null) {
            instance.close();
        }
        instance = null;
        System.gc();
    }

    public ResourcePack() {
        keyLength = key.length;
    }

    /**
     * Appends a fixed suffix before the lookup; with no pack loaded this fails with a
     * NullPointerException.
     */
    public static Image getSharedImage(String fileName) {
        return instance.getImage(fileName + StringDecoder.decryptString(""));
    }

    public static void openFromResource(String fileName) {
        instance = new ResourcePack(fileName, null);
    }

    public static void loadFromBytes(byte[] data) {
        instance = new ResourcePack(StringDecoder.decryptString(""), data);
    }

    // XORs the buffer in place with the repeating key
    private void applyKey(byte[] data) {
        int length = data.length;
        for (int i = 0; i < length; ++i) {
            // The key index wraps, so with the 13 key bytes, data byte 13 uses key byte 0 again.
            data[i] = (byte) (data[i] ^ this.key[i % keyLength]);
        }
    }

    public ResourcePack(String fileName, byte[] source) {
        keyLength = key.length;
        int offset = 0;
        int totalSize = 0;
        packName = fileName;
        cursor = 0;

        if (source == null) {
            InputStream file = getClass().getResourceAsStream(packName);
            reader = new DataInputStream(file);
        } else {
            reader = new DataInputStream(new ByteArrayInputStream(source));
        }

        if (reader == null) {
            instance = null;
            return;
        }

        try {
            count = reader.readUnsignedByte();
            cursor++;
            names = new String[count];
            offsets = new int[count];
            sizes = new int[count];

            for (int i = 0; i < count; i++) {
                // The length byte is signed, so a value above 127 gives a negative array size,
                // which the catch below turns into an empty pack.
                int length = reader.readByte();
                byte[] nameBytes = new byte[length];
                reader.read(nameBytes);
                applyKey(nameBytes);
                names[i] = new String(nameBytes);
                // Offsets point into the shared data buffer; for example, sizes 10 and 20 give
                // offsets 0 and 10 and a 30-byte buffer.
                offsets[i] = offset;
                sizes[i] = reader.readUnsignedShort();
                offset += sizes[i];
                totalSize += sizes[i];
                // Header bytes for one entry: 1 for the length, the name itself, and 2 for the
                // size.
                cursor += length + 3;
            }

            data = new byte[totalSize];
            // A short stream makes readFully throw, so a truncated pack also ends up empty.
            reader.readFully(data);
            applyKey(data);
        } catch (Exception ex) {
            String msg = packName + StringDecoder.decryptString("") + ex.toString();
            // A pack that cannot be read whole holds nothing (its unread names would be null).
            count = 0;
        }

        // The reader is only needed during construction and is closed whether or not reading
        // succeeded.
        close();
    }

    public final void close() {
        try {
            if (reader == null) return;
            reader.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Returns a fresh copy, so callers may change it without touching the pack; an unknown name
     * raises an unchecked exception.
     */
    public final byte[] getBytes(String name) {
        try {
            for (int i = 0; i < count; i++) {
                // Lookup is a linear scan, so with duplicate names the first entry wins.
                if (names[i].compareTo(name) == 0) {
                    byte[] store = new byte[sizes[i]];
                    System.arraycopy(data, offsets[i], store, 0, sizes[i]);
                    return store;
                }
            }
            throw new Exception(StringDecoder.decryptString("") + name + StringDecoder.decryptString(""));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Image getImage(String name) {
        for (int i = 0; i < count; i++) {
            if (names[i].compareTo(name) == 0) {
                // Decodes straight from the shared buffer slice without copying it; a missing name
                // yields null rather than an exception.
                return Image.createImage(data, offsets[i], sizes[i]);
            }
        }
        return null;
    }

    public final InputStream getStream(String name) {
        for (int i = 0; i < count; i++) {
            if (names[i].compareTo(name) == 0) {
                byte[] store = new byte[sizes[i]];
                System.arraycopy(data, offsets[i], store, 0, sizes[i]);
                return new ByteArrayInputStream(store);
            }
        }
        return null;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
