/*
 * Describes one failing assertion site in a test, keyed by the text of its first stack frame, with
 * a repeat count that increment raises. The stream constructor and write must keep one field
 * order: the parent's fields first, then type, value text and count.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.IOException;

/**
 * An assertion that failed while a test ran, at the place its first stack frame names, and how
 * many times it failed there.
 */
public class AssertionFailure extends AssertionMessage {

    private final String type;
    private final String valueText;
    private int count = 1;

    public AssertionFailure(String message, String type, LogLevel level, String valueText,
            StackTraceElement[] frames) {
        // frames needs at least one element, because frames[0] supplies the location key.
        super(frames[0].toString(), message, level, frames);
        this.type = type;
        this.valueText = valueText;
    }

    protected AssertionFailure(BinaryReader reader, FileMapper mapper, int version) throws IOException {
        super(reader, mapper, version);
        this.type = reader.readString();
        this.valueText = reader.readString();
        this.count = reader.readInt();
    }

    @Override
    public void write(ByteOrderDataOutput out, FileMapper mapper) throws IOException {
        super.write(out, mapper);
        // A null is written as an empty string, so it reads back as ""; describe treats the two
        // alike.
        out.writeString(type == null ? "" : type);
        out.writeString(valueText == null ? "" : valueText);
        out.writeInt(count);
    }

    public String getLocation() {
        return getKey();
    }

    public int getCount() {
        return count;
    }

    public void increment() {
        count++;
    }

    @Override
    public String describe() {
        // With value text "x" and a count of 3, this appends " (x) [3 times]"; a count of 1 adds
        // no suffix.
        return super.describe() + (valueText == null || valueText.isEmpty() ? "" : " (" + valueText + ")")
                + (count > 1 ? " [" + count + " times]" : "");
    }
}
