package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.drarovan.base.io.FileUtils2;

/**
 * Manages creation, use and removal of an on-disk search index file.
 * Only one writer at a time is allowed, but multiple readers.
 * After writing operations, the newly created index is made available to readers.
 */
public abstract class SearchIndexManager
{
    /**
     * Index text is read and written as UTF-8.
     */
    static final Charset CHARSET = StandardCharsets.UTF_8;
    /**
     * Exactly 32 characters, one per bit of an int; index c becomes bit c in getCharacterFlags.
     */
    private static final char[] FLAG_CHARS = new char[] { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h',
            'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y',
            'z', '0', '1', '2', '3', '4', '5', };

    private final File file;
    private final IndexType indexType;
    private Object cachedValue;
    private IndexFile index;
    private IndexWriter writer;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final Lock readLock = lock.readLock();
    private final Lock writeLock = lock.writeLock();

    public SearchIndexManager(File file, IndexType indexType)
    {
        super();
        this.file = file;
        this.indexType = indexType;
    }

    public abstract IndexAccessor createIndexReader();

    public abstract IndexAccessor createIndexWriter();

    /**
     * @return The file that stores our index data.
     */
    public File getFile()
    {
        return file;
    }

    /**
     * @return The index type.
     */
    public IndexType getIndexType()
    {
        return indexType;
    }

    public Object getCachedValue()
    {
        return cachedValue;
    }

    /**
     * Returns the visitor's completion result, or true when there is no index or it was found
     * invalid.
     */
    protected boolean query(IndexVisitor visitor)
    {
        readLock.lock();
        if(index != null) {
            // Detects whether the open index is the main file rather than a ".new" file being
            // written.
            final boolean isWriting = index.getFile().equals(file);
            try {
                boolean completed = index.visit(visitor);
                readLock.unlock();
                return completed;
            } catch(final InvalidIndexException e) {
                SearchDebug.TAG.logError("Detected invalid index file " + index.getFile(), e);
                // The read lock must be released before taking the write lock;
                // ReentrantReadWriteLock cannot upgrade a read lock and would deadlock.
                readLock.unlock();
                // corrupted index file, remove it
                writeLock.lock();
                closeIndex();
                assert SearchDebug.checkSearchCoreWithMessage(isWriting,
                        "Should not get invalid index for one that we are writing");
                // Only the main file is deleted and reported; an invalid temp file is just closed.
                if(isWriting) {
                    file.delete();
                }
                writeLock.unlock();
                if(isWriting) {
                    onInvalidIndex(e);
                }
                return true;
            } catch(final RuntimeException e) {
                readLock.unlock();
                throw e;
            }
        }
        readLock.unlock();
        return true;
    }

    /**
     * Creates an index writer. Only one writer at a time is allowed.
     * 
     * @param overwrite When true the previous index is overwritten. Otherwise a new file is
     *            written that replaces the old index once finished.
     * @return The new writer object.
     */
    public IndexWriter createWriter(boolean overwrite)
    {
        assert SearchDebug.checkSearchCore(writer == null);
        if(!file.isFile()) {
            // With no existing file the writer starts empty with the type's default header value.
            writer = new IndexWriter(this, file, false, 0, indexType.getDefaultValue());
        } else {
            if(overwrite) {
                writer = new IndexWriter(this, file, true, 0, cachedValue);
            } else {
                // create new file that will replace old index if written successfully
                final File newFile = new File(file.getParentFile(), file.getName() + ".new");
                writer = new IndexWriter(this, newFile, false, index != null ? index.getEntryCount() : 0,
                        indexType.getDefaultValue());
            }
        }
        return writer;
    }

    /**
     * Moves the written file over the index file and reopens the index.
     * 
     * @param visitor The finished writer.
     */
    protected void onWriterFinished(IndexWriter visitor)
    {
        assert SearchDebug.checkSearchCore(visitor == writer);
        writeLock.lock();
        try {
            // close index reader before replacing the index file
            closeIndex();
            if(!visitor.hasErrors()) { // no errors while creating temp file
                final File tmpFile = visitor.getFile();
                // A writer that produced no file means an empty result, so the old index is
                // deleted.
                if(tmpFile.isFile()) {
                    // rename new file to index file
                    try {
                        Files.move(FileUtils2.toPath(tmpFile), FileUtils2.toPath(file),
                                StandardCopyOption.REPLACE_EXISTING);
                    } catch(IOException e) {
                        SearchDebug.TAG.logError(
                                "Could not move newly created index file " + tmpFile + " to " + file,
                                e);
                    }
                } else {
                    // remove the old file if the new one is empty
                    file.delete();
                }
            }
            // Reopens whatever is now at the index path; after a failed move that is still the old
            // index.
            if(file.isFile()) {
                openIndex(file, false);
            }
            onWriteFinished(true);
        } catch(IOException | InvalidIndexException e) {
            assert SearchDebug.checkSearchCore(false);
            SearchDebug.TAG.logError("Invalid search index file created while writing index of type "
                    + indexType.getName(), e);
        } finally {
            writeLock.unlock();
            // Cleared in finally so a new writer can be created even after an exception.
            writer = null;
        }
    }

    /**
     * Deletes the given entries from the index.<br>
     * Note: should not be called while an index writer is active.
     * 
     * @param deletedEntries The entries to remove.
     */
    public void deleteEntries(com.drarovan.base.io.PathSet deletedEntries)
    {
        assert SearchDebug.checkSearchCore(writer == null);
        writeLock.lock();
        // close index reader before reopening it writable
        closeIndex();
        try {
            try {
                openIndex(file, true);
            } catch(IOException e) {
                return;
            } catch(InvalidIndexException e) {
                return;
            }
            if(index != null) {
                try {
                    index.deleteEntries(deletedEntries);
                } catch(final InvalidIndexException e) {
                    SearchDebug.TAG.logError(
                            "Detected invalid index file while deleting entries " + index.getFile(), e);
                    // corrupted index file, remove it
                    closeIndex();
                    file.delete();
                    onInvalidIndex(e);
                    // The deleted index is not reported as a successful write.
                    return; // don't call onWriteFinished(), we did not properly write anything
                }
            }
            // Reopened read-only after the writable pass so readers see the updated entries.
            closeIndex();
            try {
                openIndex(file, false);
                onWriteFinished(true);
            } catch(IOException e) {
                return;
            } catch(InvalidIndexException e) {
                SearchDebug.TAG.logException(e);
                assert SearchDebug.checkSearchCore(false);
            }
        } finally {
            writeLock.unlock();
        }
    }

    protected void onWriteFinished(boolean success)
    {}

    protected void reportWriteError(IndexWriter visitor, IOException e)
    {
        SearchDebug.TAG.logError("Error writing search index file " + visitor.getFile(), e);
    }

    void abandonWriter(IndexWriter visitor)
    {
        writeLock.lock();
        try {
            // close index reader before reopening the written file
            closeIndex();
            try {
                // Opens the writer's own file, which may be a ".new" file, so readers see the
                // partial result.
                openIndex(visitor.getFile(), false);
            } catch(IOException e) {
                // ignored
            } catch(InvalidIndexException e) {
                SearchDebug.TAG.logException(e);
                assert SearchDebug.checkSearchCore(false);
            }
            onWriteFinished(false);
        } finally {
            writeLock.unlock();
        }
    }

    protected void openIndex(File indexFile, boolean writable) throws IOException, InvalidIndexException
    {
        // Callers must close the current index first; it is overwritten without closing.
        assert SearchDebug.checkSearchCore(index == null);
        index = new IndexFile(this, indexFile, writable);
        cachedValue = index.getHeaderValue();
    }

    public void finishWriting()
    {
        assert SearchDebug.checkSearchCore(writer == null);
        closeIndex();
    }

    private void closeIndex()
    {
        // The write lock is reentrant, so callers already holding it can call this.
        writeLock.lock();
        try {
            if(index != null) {
                try {
                    index.close();
                } catch(IOException e) {
                    // ignore
                }
                index = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    protected void onInvalidIndex(InvalidIndexException e)
    {}

    /**
     * Told when the index becomes empty or stops being empty.
     */
    protected void onEmptyChanged(boolean empty)
    {}

    protected void onIOError(IndexState state, IOException e)
    {
        SearchDebug.TAG.logError("Error " + state.name().toLowerCase() + " search index file " + file, e);
    }

    public abstract BenchmarkLogger getSearchBenchmark();

    public abstract BenchmarkLogger getIndexingBenchmark();

    /**
     * Converts an input string into a 32bit value where each bit indicates the presence of one of
     * the letters 'a' to 'z' or the digits '0' to '5' in the string. Other characters are ignored.
     * 
     * @param string the input string
     * @return an bitset integer where the bit is set to represent the presence of the index
     *         character (a=1, b=2, c=4, d=8 ...)
     */
    public static int getCharacterFlags(final String string)
    {
        // Case is folded, so "A" and "a" set the same bit.
        String lowerCase = string.toLowerCase();
        int result = 0;
        for(int c = 0; c < 32; c++) {
            if(lowerCase.indexOf(FLAG_CHARS[c]) != -1) {
                // Example: "Bad" gives a (bit 0) | b (bit 1) | d (bit 3) = 11.
                result |= 1 << c;
            }
        }
        return result;
    }

    /**
     * @param subSet
     *            The subset query to test, as computed by
     *            {@link SearchIndexManager#getCharacterFlags(String)}.
     * @param superSet
     *            The superset that must contain the subset, as computed by
     *            {@link SearchIndexManager#getCharacterFlags(String)}
     * @return true if the subSet is definitely inside the superset (all the flags in subSet are in
     *         superset), false otherwise
     */
    public static boolean isMaskSubset(final int subSet, final int superSet)
    {
        // Example: subset 3 ("ab") against 11 ("abd") leaves 3 & ~11 = 0, so true.
        return (subSet & ~superSet) == 0;
    }


    /**
     * Hands each entry of the index (by its path) to the writer; stops when the writer takes no
     * more and returns false then.
     */
    public boolean writeTo(ResultWriter writer)
    {
        return query((path, data) -> writer.add(path));
    }
}
