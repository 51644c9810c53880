package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The test client's side of test data: the named roots that test data files are looked up in
 * ("test-data", "test-output", "settings", ...), each with its own folder, and the files that
 * test messages name. The runner learns the test data folder when the client connects.
 */
public class TestExecutor implements FileMapper {

    /**
     * The folder of each root, in the order the roots were registered; the first is the test
     * data folder.
     */
    private final Map<String, File> roots = new LinkedHashMap<>();

    /** The folders of the roots whose value names several. */
    private final Map<String, List<File>> folderLists = new HashMap<>();

    /**
     * The file at a path whose first part names a root ("test-output/a/b.wav" is a/b.wav in the
     * output folder); a path that names no root is below the test data folder. Null only when no
     * root is registered. The file need not exist.
     */
    public CacheFile findFile(String path) {
        final int slash = path.indexOf('/');
        File root = roots.get(slash < 0 ? path : path.substring(0, slash));
        String rest = root == null ? path : slash < 0 ? "" : path.substring(slash + 1);
        if (root == null) {
            if (roots.isEmpty()) {
                return null;
            }
            root = roots.values().iterator().next();
        }
        return CacheFile.fromFile(rest.isEmpty() ? root : new File(root, rest));
    }

    /**
     * Registers the root testName at the folder resourceDirectory; the summary collects the
     * results of the tests that use it.
     */
    public TestSummary run(String testName, File resourceDirectory) {
        roots.put(testName, resourceDirectory.getAbsoluteFile());
        final TestSummary summary = new TestSummary();
        summary.setHeader("Test run " + testName + " with data in " + roots.get(testName));
        return summary;
    }

    /**
     * Registers the root testName at the folder the environment variable names, or the current
     * folder when it is not set.
     */
    public TestDataDirectory run(String testName, String variable) {
        final String folder = System.getenv(variable);
        roots.put(testName, new File(folder != null ? folder : "").getAbsoluteFile());
        return new TestDataDirectory(testName, roots.get(testName));
    }

    /**
     * Registers the root testName at the folder the environment variable names, or at
     * defaultPath when it is not set. A value of the form "NAME=folder;NAME=folder" (the plug-in
     * folders of each format) names several folders: the root is the first, and findFolders gives
     * each of them.
     */
    public TestSummary run(String testName, String variable, String defaultPath) {
        final String folder = System.getenv(variable);
        final String value = folder != null ? folder : defaultPath != null ? defaultPath : "";
        final List<File> folders = new ArrayList<>();
        for (String part : value.split(";")) {
            if (part.indexOf('=') >= 0) {
                folders.add(new File(part.substring(part.indexOf('=') + 1)).getAbsoluteFile());
            }
        }
        if (folders.isEmpty()) {
            return run(testName, new File(value));
        }
        folderLists.put(testName, folders);
        return run(testName, folders.get(0));
    }

    /** The folders of the root: each that its value names, or its one folder; none for an unknown root. */
    public List<File> findFolders(String name) {
        final File root = roots.get(name);
        return folderLists.getOrDefault(name, root != null ? List.of(root) : List.of());
    }

    /**
     * What the runner reads into its TestDataReader: the test data folder.
     */
    public void write(ByteOrderDataOutput out) throws IOException {
        out.writeString(roots.isEmpty() ? "" : roots.values().iterator().next().getAbsolutePath());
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
