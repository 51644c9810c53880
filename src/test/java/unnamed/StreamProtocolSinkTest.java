package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class StreamProtocolSinkTest
{
    private static class CountingFlushes extends ByteArrayOutputStream
    {
        int flushes;

        @Override
        public void flush()
        {
            flushes++;
        }
    }

    private static class Sink extends StreamProtocolSink
    {
        final List<IOException> errors = new ArrayList<>();

        Sink(OutputStream stream)
        {
            super(stream);
        }

        @Override
        protected void handleError(IOException e)
        {
            errors.add(e);
        }
    }

    private static String readString(DataInputStream in) throws IOException
    {
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return new String(data, StandardCharsets.UTF_8);
    }

    @Test
    void messageIsTaggedWithLengthPrefixedUtf8StringsAndTrailer() throws IOException
    {
        CountingFlushes out = new CountingFlushes();
        new Sink(out).write("Loc", "m\u00e9th", "");
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(0x1000000, in.readInt());
        assertEquals("Loc", readString(in));
        assertEquals("m\u00e9th", readString(in));
        assertEquals("", readString(in));
        assertEquals(0x3000000, in.readInt());
        assertEquals(0, in.available());
        assertEquals(1, out.flushes);
    }

    @Test
    void propertyRecordsStayUnflushedUntilAnEnd() throws IOException
    {
        CountingFlushes out = new CountingFlushes();
        Sink sink = new Sink(out);
        sink.write(5, 2.5);
        sink.write(6, new byte[] { 1, 2 });
        assertEquals(0, out.flushes);
        sink.writeEnd();
        assertEquals(1, out.flushes);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(0x1D22, in.readInt());
        assertEquals(5, in.readInt());
        assertEquals(2.5, in.readDouble());
        assertEquals(0x1C88, in.readInt());
        assertEquals(6, in.readInt());
        assertEquals(2, in.readInt());
        assertEquals(1, in.readByte());
        assertEquals(2, in.readByte());
        assertEquals(0x3000000, in.readInt());
        assertEquals(0, in.available());
    }

    @Test
    void writeFailureGoesToHandleError()
    {
        IOException failure = new IOException("closed");
        Sink sink = new Sink(new OutputStream()
        {
            @Override
            public void write(int b) throws IOException
            {
                throw failure;
            }
        });
        sink.write("text");
        sink.write();
        assertEquals(2, sink.errors.size());
        assertSame(failure, sink.errors.get(0));
    }
}
