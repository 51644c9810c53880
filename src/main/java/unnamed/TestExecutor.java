package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.File;
import java.io.IOException;

/**
 * The test client's side of test data: the folder test data files are looked up in, which the
 * runner learns when the client connects, and the files that test messages name.
 */
public class TestExecutor implements FileMapper {

    /**
     * The test data folder that BWTEST_DATA names, or the current folder.
     */
    private File dataDirectory = new File(System.getenv("BWTEST_DATA") != null ? System.getenv("BWTEST_DATA") : "")
            .getAbsoluteFile();

    /**
     * The file at a path below the test data folder, or null when there is none.
     */
    public CacheFile findFile(String path) {
        final File file = new File(dataDirectory, path);
        return file.exists() ? CacheFile.fromFile(file) : null;
    }

    /**
     * Starts a run of the named tests with their data in resourceDirectory; the summary collects
     * their results.
     */
    public TestSummary run(String testName, File resourceDirectory) {
        this.dataDirectory = resourceDirectory.getAbsoluteFile();
        final TestSummary summary = new TestSummary();
        summary.setHeader("Test run " + testName + " with data in " + dataDirectory);
        return summary;
    }

    /**
     * The test data root of the name: the folder the environment variable names, or the current
     * folder when it is not set. Test data files are looked up there from now on.
     */
    public TestDataDirectory run(String testName, String variable) {
        final String folder = System.getenv(variable);
        this.dataDirectory = new File(folder != null ? folder : "").getAbsoluteFile();
        return new TestDataDirectory(testName, dataDirectory);
    }

    public TestSummary run(String testName, String dataFolder, String referenceImagePath) {
        return run(testName, new File(dataFolder));
    }

    /**
     * What the runner reads into its TestDataReader: the test data folder.
     */
    public void write(ByteOrderDataOutput out) throws IOException {
        out.writeString(dataDirectory.getAbsolutePath());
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
