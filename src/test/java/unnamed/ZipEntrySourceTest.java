/*
 * Tests ZipEntrySource with a subclass whose stream serves a fixed byte array and records when it
 * is closed. The tests check that writeTo copies every byte and closes the stream, even when
 * writing fails. They also check that createZipEntry takes the source's name and getSize value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;

class ZipEntrySourceTest
{
    private static class BytesSource extends ZipEntrySource
    {
        final byte[] data;
        /**
         * Set by the stream's close override, so the tests can check that writeTo closed what
         * openStream returned.
         */
        boolean closed;

        BytesSource(String name, byte[] data)
        {
            super(name);
            this.data = data;
        }

        @Override
        protected InputStream openStream()
        {
            // Each call returns a fresh stream over the same array, so every read starts at the
            // first byte.
            return new ByteArrayInputStream(data)
            {
                @Override
                public void close()
                {
                    closed = true;
                }
            };
        }
    }

    @Test
    void copiesTheWholeStreamThroughASmallBufferAndClosesIt() throws IOException
    {
        BytesSource source = new BytesSource("a.txt", new byte[] { 1, 2, 3, 4, 5 });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A two-byte buffer forces writeTo to loop, since five bytes need three fills: two, two
        // and then one.
        source.writeTo(out, new byte[2]);
        assertArrayEquals(new byte[] { 1, 2, 3, 4, 5 }, out.toByteArray());
        assertTrue(source.closed);
    }

    @Test
    void streamIsClosedWhenWritingFails()
    {
        BytesSource source = new BytesSource("a.txt", new byte[] { 1 });
        // Only write(int) is overridden; OutputStream's array writes pass each byte through it, so
        // any write attempt throws.
        OutputStream failing = new OutputStream()
        {
            @Override
            public void write(int b) throws IOException
            {
                throw new IOException("full");
            }
        };
        assertThrows(IOException.class, () -> source.writeTo(failing, new byte[4]));
        assertTrue(source.closed);
    }

    @Test
    void entryTakesNameAndSizeButUnknownSizeIsRejected() throws IOException
    {
        ZipEntrySource sized = new BytesSource("dir/b.bin", new byte[0])
        {
            @Override
            public long getSize()
            {
                return 12;
            }
        };
        ZipEntry entry = sized.createZipEntry();
        assertEquals("dir/b.bin", entry.getName());
        assertEquals(12, entry.getSize());
        // Without the getSize override, the test expects createZipEntry to throw rather than build
        // an entry.
        assertThrows(IllegalArgumentException.class, () -> new BytesSource("c", new byte[0]).createZipEntry());
    }
}
