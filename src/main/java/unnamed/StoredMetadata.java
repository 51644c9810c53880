package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.IOException;

/**
 * The metadata an index entry stores: a key and the bytes of its value.
 */
public class StoredMetadata implements MetadataValidator {

    private final int key;
    private final byte[] value;

    public StoredMetadata(int key, byte[] value) {
        this.key = key;
        this.value = value;
    }

    public StoredMetadata(BinaryReader in) throws IOException {
        this.key = in.readInt();
        this.value = in.readByteArray();
    }

    public int getKey() {
        return key;
    }

    public byte[] getValue() {
        return value;
    }

    public void writeTo(ByteOrderDataOutput out) throws IOException {
        out.writeInt(key);
        out.write(value);
    }

    /**
     * The stored data fits a library file when the file has a location and a value was stored.
     */
    @Override
    public boolean validate(com.drarovan.flt.library.metadata.master.MasterMetadata metadata) {
        return metadata != null && metadata.getLocation() != null && value != null;
    }
}
