package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Base class for file readers. Implementers must implement both {@link #readBlock(long, int, boolean)} and
 * {@link #flush()}.
 */
public abstract class AbstractFileReader
{
    protected final ReusableBuffer reusableBuffer;

    protected AbstractFileReader(final ReusableBuffer poolToUse) {
        this.reusableBuffer = poolToUse;
    }

    /**
     * Read data into a ByteBuffer.
     *
     * @param buffer Must have at least length remaining bytes available.
     * @param channelOffset In bytes.
     * @param length In bytes.
     * @return The number of bytes put into the buffer.
     *
     * @throws IOException If read failed.
     */
    public final int readInto(final ByteBuffer buffer, final long channelOffset, final int length) throws IOException {
        // Passes false, so data read this way is never offered for local caching.
        final BufferSegment r = readBlock(channelOffset, length, false);
        final int n = r.getLength();
        buffer.put(r.getArray(), r.getOffset(), n);
        return n;
    }

    /**
     * Read data from the underlying file.
     *
     * @param channelOffset In bytes.
     * @param length In bytes.
     * @param cacheLocally true if this data may be cached locally.
     *
     * @throws IOException If read failed.
     */
    public abstract BufferSegment readBlock(long channelOffset, int length , boolean cacheLocally) throws IOException;

    public abstract void flush();
}
