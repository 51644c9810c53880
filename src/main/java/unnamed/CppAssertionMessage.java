/*
 * Holds one failed audio-engine assertion: its source file, line and message, with "file:line"
 * handed to the superclass as the key. It is either built directly or read back from a binary
 * stream. The write method emits the fields in the same order the reading constructor consumes
 * them.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.IOException;

/**
 * An assertion of the audio engine that failed during a test, at a line of its source.
 */
public class CppAssertionMessage extends TestProperty {

    private final String file;
    private final int line;
    private final String message;

    public CppAssertionMessage(String file, int line, String message, boolean warning) {
        super(file + ":" + line, new StackTraceElement[0], warning);
        this.file = file;
        this.line = line;
        this.message = message;
    }

    /**
     * Reads the superclass part first, then the file, line and message. The write method must keep
     * exactly this order, or every later field is misread.
     */
    protected CppAssertionMessage(BinaryReader reader, FileMapper mapper, int version) throws IOException {
        super(reader, mapper, version);
        this.file = reader.readString();
        this.line = reader.readInt();
        this.message = reader.readString();
    }

    @Override
    public void write(ByteOrderDataOutput out, FileMapper mapper) throws IOException {
        super.write(out, mapper);
        out.writeString(file);
        out.writeInt(line);
        out.writeString(message);
    }

    public String getName() {
        return getKey();
    }

    public String getFile() {
        return file;
    }

    public int getLine() {
        return line;
    }

    @Override
    public String describe() {
        // An empty message adds no suffix: if getKey() gives a.cpp:12, the text is "C++ assertion
        // failed at a.cpp:12". A message of x appends ": x".
        return "C++ assertion failed at " + getKey() + (message.isEmpty() ? "" : ": " + message);
    }
}
