package unnamed;

import com.drarovan.base.io.TextRingBuffer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads the output of a process line by line into a ring buffer until the output ends.
 */
class StdoutReaderThread extends Thread {

    private final BufferedReader reader;
    private final TextRingBuffer buffer;

    StdoutReaderThread(String name, Reader reader, TextRingBuffer buffer) {
        super(name);
        setDaemon(true);
        this.reader = new BufferedReader(reader);
        this.buffer = buffer;
    }

    @Override
    public void run() {
        try {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                synchronized (buffer) {
                    buffer.addLine(line);
                }
            }
        } catch (IOException e) {
            // the process ended its output
        }
    }
}
