/*
 * Names a failed assertion by the place it failed at, and keeps its message and log level. Both
 * are written after the parent's fields and read back in the same order.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.IOException;

/**
 * An assertion of the application that failed during a test, named by the place it failed at.
 * A minor level counts as a warning.
 */
public class AssertionMessage extends TestProperty {

    private final String message;
    private final LogLevel level;

    public AssertionMessage(String name, String message, LogLevel level, StackTraceElement[] stack) {
        // The last argument is true for every level except MAJOR and CRITICAL.
        super(name, stack, level != LogLevel.MAJOR && level != LogLevel.CRITICAL);
        this.message = message;
        this.level = level;
    }

    protected AssertionMessage(BinaryReader reader, FileMapper mapper, int version) throws IOException {
        super(reader, mapper, version);
        this.message = reader.readString();
        // The level is stored by its constant name, so valueOf fails on a name that LogLevel
        // lacks.
        this.level = LogLevel.valueOf(reader.readString());
    }

    @Override
    public void write(ByteOrderDataOutput out, FileMapper mapper) throws IOException {
        super.write(out, mapper);
        out.writeString(message);
        out.writeString(level.name());
    }

    public String getName() {
        return getKey();
    }

    public LogLevel getLevel() {
        return level;
    }

    @Override
    public String describe() {
        // A message of "bad index" gives "Assertion failed at <key>: bad index"; a null or empty
        // message leaves only the place.
        return "Assertion failed at " + getKey() + (message == null || message.isEmpty() ? "" : ": " + message);
    }
}
