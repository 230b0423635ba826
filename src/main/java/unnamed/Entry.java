/*
 * Holds an entry's name, value and count, plus three short flags that the constructor sets to one
 * of two fixed triples depending on the key.
 */
package unnamed;

public final class Entry
{
    public String name;
    public String value;
    public short flagA;
    public short flagB;
    public short flagC;
    public short count;
    public short offset;

    public Entry(byte kind,
                 String name,
                 String key,
                 String extra1,
                 String extra2,
                 String value,
                 int count,
                 int limit) {
        this.name = name;
        this.value = value;
        // A key equal to the decoded string makes all three flags 2 (for example 0x29 ^ 0x2b), and
        // any other key makes them 3; a null key throws NullPointerException.
        if (key.equals(StringDecoder.decryptString(""))) {
            this.flagA = (short) (0x29 ^ 0x2b);
            this.flagB = (short) (0xb2 ^ 0xb0);
            this.flagC = (short) (0x1b ^ 0x19);
        } else {
            this.flagA = (short) (0xa6 ^ 0xa5);
            this.flagB = (short) (0x29 ^ 0x2a);
            this.flagC = (short) (0x8a ^ 0x89);
        }
        // The short cast keeps only the low 16 bits, so a count above 32767 wraps to a negative
        // value.
        this.count = (short) count;
        this.offset = (short) (0x50 ^ 0x50);
    }
}
