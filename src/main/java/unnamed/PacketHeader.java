package unnamed;

/**
 * Plain holder of two byte and three short public fields, with no behaviour.
 */
public final class PacketHeader {
    public byte major;
    public byte minor;
    public short first;
    public short second;
    public short third;
}
