package unnamed;

/**
 * A block of memory of a fixed size for sample or message data.
 */
public class Buffer {

    private final byte[] data;

    public Buffer(int size) {
        assert Assert.check(size >= 0);
        data = new byte[size];
    }

    public byte[] getData() {
        return data;
    }
}
