/*
 * Copies a character stream into an output sink on its own thread until the stream ends or fails,
 * then closes the sink.
 */
package unnamed;

import com.drarovan.base.io.OutputSink;

import java.io.IOException;
import java.io.InputStreamReader;

final class StreamPumpThread extends Thread
{
    final InputStreamReader reader;
    final OutputSink sink;

    StreamPumpThread(final String name, final InputStreamReader reader, final OutputSink sink) {
        super(name);
        this.reader = reader;
        this.sink = sink;
    }

    @Override
    public void run() {
        // Characters are moved in chunks of at most 512.
        final char[] buffer = new char[512];

        try {
            while (true) {
                final int result = this.reader.read(buffer);
                if (result == -1) {
                    break;
                }
                // Each chunk is written while holding the sink's lock, so other writers that lock
                // the same sink cannot interleave within it.
                synchronized(this.sink) {
                    this.sink.write(buffer, 0, result);
                }
            }
        }
        catch (IOException ex) {}

        this.sink.close();
    }
}
