package unnamed;

import com.drarovan.base.io.BinaryReader;

import java.io.IOException;

/**
 * An option a test client offers, as it sends it when it connects: its name and whether it is
 * set.
 */
public class ServerEntry implements TestEntry, FieldInfo {

    private final String name;
    private final boolean value;

    public ServerEntry(String name, boolean value) {
        this.name = name;
        this.value = value;
    }

    public static ServerEntry read(BinaryReader reader) throws IOException {
        final String name = reader.readString();
        return new ServerEntry(name, reader.readBoolean());
    }

    public String getName() {
        return name;
    }

    public boolean getValue() {
        return value;
    }
}
