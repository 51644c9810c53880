package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Scans a folder tree for the library: it leaves out excluded paths, tells the listener of each
 * entry it indexes and counts them. A scan stops at the next entry once it is terminated.
 */
public class DirectoryScanner {

    volatile boolean terminated;

    private final List<Pattern> exclusions = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final List<CacheFile> entries = new ArrayList<>();
    private int depth;
    private int counted;

    /**
     * Leaves out the paths that match the pattern.
     */
    public void exclude(String regex) {
        exclusions.add(Pattern.compile(regex));
    }

    /**
     * Scans the folder; returns how many entries were counted.
     */
    public int scan(CacheFile root, ScanOptions options, FileIndexListener listener) throws IOException {
        final int[] counter = new int[1];
        root.walk(new DirectoryScanVisitor(this, root, options, listener, counter));
        return counter[0];
    }

    public void terminate() {
        terminated = true;
    }

    boolean isExcluded(String path) {
        for (Pattern p : exclusions) {
            if (p.matcher(path).matches())
                return true;
        }
        return false;
    }

    /**
     * Makes sure the entry can be read before it is handled.
     */
    void loadEntry(CacheFile entry, ScanOptions options) throws IOException {
        if (!entry.exists())
            throw new IOException("Entry " + entry + " has gone");
    }

    void recordEntry(CacheFile entry, ScanOptions options) {
        entries.add(entry);
    }

    void recordPath(String path) {
        paths.add(path);
        depth++;
    }

    void finishDirectory() {
        depth--;
    }

    /**
     * Hands the entry to the listener; returns whether it is counted, which a readable file or
     * folder is.
     */
    boolean processEntry(CacheFile entry, boolean isDirectory, FileInfo attributes, ScanOptions options,
            FileIndexListener listener) {
        if (!entry.canRead())
            return false;
        if (listener != null)
            listener.indexingFile(entry);
        return true;
    }

    void onEntryCounted() throws IOException {
        counted++;
    }
}
