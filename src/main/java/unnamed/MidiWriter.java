/*
 * Forwards MIDI output to a MidiPort. Three-byte messages are range-checked with assertions: the
 * first byte 0 to 255, the two data bytes 0 to 127. Raw byte arrays pass through unchecked. flush
 * asks the port to flush only when the port reports that it needs to.
 */
package unnamed;

import java.io.IOException;

public class MidiWriter
{

    public MidiWriter(MidiPort writer)
    {
        this.writer = writer;
    }

    public void flush()
    {
        if(writer.needsFlush())
            writer.flush(this);
    }

    public void writeMidi(int b0, int b1, int b2)
        throws IOException
    {
        assert Assertions3.check(b0 >= 0 && b0 <= 255);
        assert Assertions3.check(b1 >= 0 && b1 <= 127);
        assert Assertions3.check(b2 >= 0 && b2 <= 127);
        writer.send(b0, b1, b2);
    }

    public void writeBytes(byte bytes[])
        throws IOException
    {
        writer.send(bytes);
    }

    private final MidiPort writer;
}
