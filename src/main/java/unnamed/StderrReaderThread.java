package unnamed;

import com.drarovan.base.io.TextRingBuffer;

import java.io.Reader;

/**
 * Reads the error output of a process line by line into a ring buffer until it ends.
 */
class StderrReaderThread extends StdoutReaderThread {

    StderrReaderThread(String name, Reader reader, TextRingBuffer buffer) {
        super(name, reader, buffer);
    }
}
