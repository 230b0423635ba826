package unnamed;

class ByteHolder {

    byte data[];

    ByteHolder(byte[] bytes) {
        this.data = bytes;
    }

}
