/*
 * A test note holding a tag and a text, made from the current thread's stack trace or read back
 * from a binary stream. It always counts as passed and describes itself as "tag: data", so a tag
 * "load" with text "ok" reads "load: ok".
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.IOException;

/**
 * A note of a test under a tag, with its text; the runner can report it on by its tag.
 */
public class TaggedMessage extends TestMessage {

    private final String tag;
    private final String data;

    public TaggedMessage(String tag, String data) {
        super(Thread.currentThread().getStackTrace());
        this.tag = tag;
        this.data = data;
    }

    protected TaggedMessage(BinaryReader reader, FileMapper mapper, int version) throws IOException {
        super(reader, version);
        // Reads tag then data, after the superclass fields, the same order write uses; changing
        // either side alone would misread the stream.
        this.tag = reader.readString();
        this.data = reader.readString();
    }

    @Override
    public void write(ByteOrderDataOutput out, FileMapper mapper) throws IOException {
        super.write(out, mapper);
        out.writeString(tag);
        out.writeString(data);
    }

    public String getTag() {
        return tag;
    }

    public String getData() {
        return data;
    }

    @Override
    public boolean isPassed() {
        return true;
    }

    @Override
    public String describe() {
        return tag + ": " + data;
    }
}
