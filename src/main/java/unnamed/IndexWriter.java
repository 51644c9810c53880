package unnamed;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a search index file: entries are added, and finish writes them with the header and hands
 * the file to the manager, which makes it the index. A writer that is abandoned leaves the index
 * as the manager had it.
 */
public class IndexWriter implements IndexAccessor {

    private final SearchIndexManager manager;
    private final File file;
    private final Object headerValue;
    private final List<String> paths;
    private final List<byte[]> data;
    private boolean errors;

    public IndexWriter(SearchIndexManager manager, File file, boolean overwrite, int expectedEntries, Object headerValue) {
        this.manager = manager;
        this.file = file;
        this.headerValue = headerValue;
        this.paths = new ArrayList<>(Math.max(expectedEntries, 0));
        this.data = new ArrayList<>(Math.max(expectedEntries, 0));
    }

    public File getFile() {
        return file;
    }

    public boolean hasErrors() {
        return errors;
    }

    /**
     * Visits the entries added so far.
     */
    @Override
    public boolean query(IndexVisitor visitor) throws InvalidIndexException {
        for (int i = 0; i < paths.size(); i++) {
            if (!visitor.visit(paths.get(i), data.get(i)))
                return false;
        }
        return true;
    }

    public void addEntry(String path, byte[] entryData) {
        paths.add(path);
        data.add(entryData);
    }

    /**
     * Writes the file; an empty index writes no file at all.
     */
    public void finish() {
        try {
            if (paths.isEmpty())
                file.delete();
            else
                write(file, String.valueOf(headerValue), paths, data);
        } catch (IOException e) {
            errors = true;
            manager.reportWriteError(this, e);
        }
        manager.onWriterFinished(this);
    }

    public void abandon() {
        manager.abandonWriter(this);
    }

    static void write(File file, String headerValue, List<String> paths, List<byte[]> data) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeInt(IndexFile.MAGIC);
            out.writeInt(IndexFile.VERSION);
            out.writeUTF(headerValue);
            out.writeInt(paths.size());
            for (int i = 0; i < paths.size(); i++) {
                out.writeUTF(paths.get(i));
                out.writeInt(data.get(i).length);
                out.write(data.get(i));
            }
        }
    }
}
