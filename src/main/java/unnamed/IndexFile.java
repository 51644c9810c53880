package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An open search index file: a header with the magic number, the version, the header value and the
 * entry count, then each entry as the path of its file and its data. Writable files can have
 * entries deleted.
 */
public class IndexFile {

    static final int MAGIC = 0x42574958;
    static final int VERSION = 1;

    private final SearchIndexManager manager;
    private final File file;
    private final boolean writable;
    private final String headerValue;
    private final List<String> paths = new ArrayList<>();
    private final List<byte[]> data = new ArrayList<>();

    public IndexFile(SearchIndexManager manager, File file, boolean writable) throws IOException, InvalidIndexException {
        this.manager = manager;
        this.file = file;
        this.writable = writable;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (in.readInt() != MAGIC || in.readInt() != VERSION)
                throw new InvalidIndexException("Not a search index file: " + file);
            headerValue = in.readUTF();
            final int count = in.readInt();
            if (count < 0)
                throw new InvalidIndexException("Invalid entry count " + count + " in " + file);
            for (int i = 0; i < count; i++) {
                paths.add(in.readUTF());
                final int length = in.readInt();
                if (length < 0)
                    throw new InvalidIndexException("Invalid entry length " + length + " in " + file);
                final byte[] bytes = new byte[length];
                in.readFully(bytes);
                data.add(bytes);
            }
        } catch (EOFException e) {
            throw new InvalidIndexException("Search index file " + file + " ends early");
        }
    }

    public File getFile() {
        return file;
    }

    public int getEntryCount() {
        return paths.size();
    }

    public Object getHeaderValue() {
        return headerValue;
    }

    /**
     * Hands every entry to the visitor until it answers false; returns whether all were visited.
     */
    public boolean visit(IndexVisitor visitor) throws InvalidIndexException {
        for (int i = 0; i < paths.size(); i++) {
            if (!visitor.visit(paths.get(i), data.get(i)))
                return false;
        }
        return true;
    }

    /**
     * Removes the entries of the given paths and writes the file again.
     */
    public void deleteEntries(com.drarovan.base.io.PathSet deleted) throws InvalidIndexException {
        if (!writable)
            throw new IllegalStateException("Search index " + file + " is open for reading only");
        for (int i = paths.size() - 1; i >= 0; i--) {
            if (deleted.contains(paths.get(i))) {
                paths.remove(i);
                data.remove(i);
            }
        }
        try {
            IndexWriter.write(file, headerValue, paths, data);
        } catch (IOException e) {
            throw new InvalidIndexException("Could not rewrite search index " + file + ": " + e.getMessage());
        }
    }

    public void close() throws IOException {
        paths.clear();
        data.clear();
    }
}
