package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.File;
import java.io.IOException;

/**
 * The runner's side of a client's test data: the client's test data folder, read once when the
 * client connects, and the files its messages name.
 */
public class TestDataReader extends ResultsFormat implements FileMapper {

    private final File dataDirectory;

    public TestDataReader(BinaryReader reader) throws IOException {
        final String path = reader.readString();
        this.dataDirectory = path.isEmpty() ? null : new File(path);
    }

    /**
     * The client's test data folder, or null when it has none.
     */
    public File getDataDirectory() {
        return dataDirectory;
    }

    @Override
    public File readFile(BinaryReader reader, int version) throws IOException {
        final String path = reader.readString();
        return path.isEmpty() ? null : new File(path);
    }

    @Override
    public void writeFile(ByteOrderDataOutput out, File file) throws IOException {
        out.writeString(file == null ? "" : file.getAbsolutePath());
    }
}
