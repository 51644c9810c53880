/*
 * ReusableBuffer hands out a byte array and a direct ByteBuffer, each returned again while
 * requests fit it and replaced by a larger one once a request exceeds it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

class ReusableBufferTest
{
    @Test
    void arrayIsReusedUntilARequestOutgrowsIt()
    {
        final ReusableBuffer buffer = new ReusableBuffer(64);

        final byte[] first = buffer.getByteArray(10);
        assertEquals(64, first.length);
        assertSame(first, buffer.getByteArray(64));
        // A request of 100 outgrows the 64-byte array and yields 120, a fifth more than asked.
        assertEquals(120, buffer.getByteArray(100).length);
    }

    @Test
    void directBufferComesBackClearedAndGrowsWithHeadroom()
    {
        final ReusableBuffer buffer = new ReusableBuffer(16);

        final ByteBuffer first = buffer.getDirectBuffer(32);
        first.putInt(7).flip();
        final ByteBuffer again = buffer.getDirectBuffer(20);
        assertSame(first, again);
        assertEquals(0, again.position());
        assertEquals(32, again.limit());
        // Likewise 50 outgrows the 32-byte buffer and yields capacity 60.
        assertEquals(60, buffer.getDirectBuffer(50).capacity());
    }
}
