package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.IOException;

/**
 * A result that is found again by its key, such as a failed assertion named by where it failed.
 */
public abstract class TestProperty extends TestMessage {

    private final String key;

    protected TestProperty(String key, StackTraceElement[] stack, boolean warning) {
        super(stack, false, warning);
        this.key = key;
    }

    protected TestProperty(BinaryReader reader, FileMapper mapper, int version) throws IOException {
        super(reader, version);
        this.key = reader.readString();
    }

    @Override
    public void write(ByteOrderDataOutput out, FileMapper mapper) throws IOException {
        super.write(out, mapper);
        out.writeString(key);
    }

    public String getKey() {
        return key;
    }
}
