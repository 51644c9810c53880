package unnamed;

import java.io.IOException;

/**
 * A MIDI output port: it sends short messages and raw bytes, and may buffer them until flushed.
 */
public interface MidiPort {

    void send(int status, int data1, int data2) throws IOException;

    void send(byte[] bytes) throws IOException;

    /** Whether messages wait in a buffer. */
    boolean needsFlush();

    /** Sends the buffered messages, for the writer that wrote them. */
    void flush(MidiWriter writer);
}
