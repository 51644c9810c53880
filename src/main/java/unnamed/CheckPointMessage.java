/*
 * Describes a point a test reached, holding its text and log level, and moves it through a binary
 * stream. write() puts the text, then the level's name, after the fields of TestMessage, and the
 * reading constructor takes them back in that same order.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.IOException;

/**
 * A point a test reached, at a log level; the runner decides when it reads the message whether
 * the test breaks there.
 */
public class CheckPointMessage extends TestMessage {

    private final String text;
    private final LogLevel level;
    /**
     * Set only through setBreak and never written by write(), so a message read back from a stream
     * starts with false.
     */
    private boolean breakHere;

    public CheckPointMessage(String text, LogLevel level) {
        super(Thread.currentThread().getStackTrace());
        this.text = text;
        this.level = level;
    }

    protected CheckPointMessage(BinaryReader reader, FileMapper mapper, int version) throws IOException {
        super(reader, version);
        this.text = reader.readString();
        // LogLevel.valueOf throws IllegalArgumentException for a name that matches no constant.
        this.level = LogLevel.valueOf(reader.readString());
    }

    @Override
    public void write(ByteOrderDataOutput out, FileMapper mapper) throws IOException {
        super.write(out, mapper);
        out.writeString(text);
        out.writeString(level.name());
    }

    public LogLevel getLevel() {
        return level;
    }

    public void setBreak(boolean breakHere) {
        this.breakHere = breakHere;
    }

    public boolean isBreak() {
        return breakHere;
    }

    @Override
    public boolean isPassed() {
        return true;
    }

    @Override
    public String describe() {
        return text;
    }
}
