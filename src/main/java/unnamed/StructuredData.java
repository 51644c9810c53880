package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Data made of named text fields, stored as their count followed by each name and value.
 */
public class StructuredData {

    private final Map<String, String> fields = new LinkedHashMap<>();

    public void put(String name, String value) {
        fields.put(name, value);
    }

    public String get(String name) {
        return fields.get(name);
    }

    /**
     * Reads data written by writeTo; the schema is where its field names are looked up.
     */
    public static StructuredData readFrom(IncludeSettings schema, BinaryReader in) throws IOException {
        final StructuredData data = new StructuredData();
        final int count = in.readInt();
        if (count < 0)
            throw new IOException("Invalid field count " + count);
        for (int i = 0; i < count; i++) {
            final String name = in.readString();
            data.put(name, in.readString());
        }
        return data;
    }

    public void writeTo(ByteOrderDataOutput out) throws IOException {
        out.writeInt(fields.size());
        for (Map.Entry<String, String> e : fields.entrySet()) {
            out.writeString(e.getKey());
            out.writeString(e.getValue());
        }
    }
}
