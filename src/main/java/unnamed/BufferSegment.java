/*
 * Stores its three values unchecked; the run covers indices offset up to offset+length-1.
 */
package unnamed;

/**
 * A run of bytes inside an array.
 */
public final class BufferSegment {

    private final byte[] array;
    private final int offset;
    private final int length;

    public BufferSegment(byte[] array, int offset, int length) {
        // Keeps the caller's array, not a copy, so its later writes show through.
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    public byte[] getArray() {
        return array;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }
}
