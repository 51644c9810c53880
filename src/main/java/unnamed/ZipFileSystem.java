/*
 * Serves one zip archive's entries as a read-only file system addressed by ZipPath. open uses the
 * CacheFile's local file when there is one, else copies the data to a temporary file that this
 * instance owns and deletes on close or on failed construction. All queries go through the single
 * ZipFile opened in the constructor, and directories either have their own slash-terminated entry
 * or are implied by longer entry names, so list, exists and isImplicitDirectory scan every entry.
 */
package unnamed;

import com.drarovan.base.io.FileUtils2;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import lombok.SneakyThrows;

public class ZipFileSystem extends ZipFileSystemBase implements FileSystemProvider {

    @SneakyThrows
    public static ZipFileSystem open(CacheFile path) {
        File backingFile = path.getLocalFile();
        final boolean download;
        if (backingFile == null) {
            backingFile = File.createTempFile("zip-fs", "");
            try {
                path.copyTo(backingFile);
            } catch (IOException e) {
                // Deletes the partial copy before rethrowing, so a failed copy does not leave the
                // temporary file in place.
                backingFile.delete();
                throw e;
            }
            // Records that backingFile is a private copy; only such a copy is deleted on failure
            // below or later on close, never the CacheFile's own local file.
            download = true;
        } else {
            download = false;
        }

        try {
            return new ZipFileSystem(path, backingFile, download);
        } catch (IOException | RuntimeException e) {
            if (download) {
                backingFile.delete();
            }
            throw e;
        }
    }

    private final File backingFile;
    private final CacheFile       source;
    private final ZipFile zipFile;
    private final boolean deleteOnClose;

    protected ZipFileSystem(CacheFile path, File backingFile, boolean deleteOnClose) throws IOException {
        super();
        this.source = path;
        this.backingFile = backingFile;
        this.zipFile = new ZipFile(backingFile);
        this.deleteOnClose = deleteOnClose;
    }

    @Override
    public String getDescription() {
        return "zip file contents for " + this.source.getDisplayName();
    }

    @Override
    public String getDisplayPath(ZipPath path) {
        return path.getPathString() + " in " + this.source.getDisplayName();
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public void close() throws IOException {
        // The ZipFile is closed before the copy is deleted, since deleting a file that is still
        // open can fail on platforms that lock open files.
        super.close();
        zipFile.close();
        if (deleteOnClose) {
            backingFile.delete();
        }
    }

    @Override
    public boolean hasEntry(ZipPath path) {
        // Exact name lookup, so a directory implied only by deeper entry names gives false here
        // although exists reports it.
        final ZipEntry entry = zipFile.getEntry(path.getPathString());
        if (entry == null) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isArchive() {
        return true;
    }

    @Override
    public void list(ZipPath path, Collection<String> dst) throws IOException {
        // Scans every entry of the archive, so the cost grows with the archive, not with the
        // directory listed.
        final Enumeration<? extends ZipEntry> entries = zipFile.entries();
        boolean seenFolder = false;
        // An explicit directory entry ends in a slash; matching it marks the directory as existing
        // even when it has no children.
        final String folder = path.getPathString() + "/";
        while (entries.hasMoreElements()) {
            final String entryName = entries.nextElement().getName();
            if (entryName.equals(folder)) {
                seenFolder = true;
            }

            // Example: entries "a/b.txt" and "c.txt" give the root children "a" and "c.txt".
            if (path.isRoot()) {
                // at the root, the first segment of every entry is a child
                int firstSlash = entryName.indexOf('/');
                String terminator;
                if (firstSlash < 0) {
                    terminator = entryName;
                } else {
                    terminator = entryName.substring(0, firstSlash);
                }
                if (!dst.contains(terminator)) {
                    dst.add(terminator);
                }
            } else if (entryName.startsWith(path.getPathString()) && entryName.length() > path.getPathString().length() + 1 && entryName.charAt(path.getPathString().length()) == '/') {
                int firstSlash = entryName.indexOf('/', path.getPathString().length() + 1);
                final String terminator;
                if (firstSlash < 0)
                    terminator = entryName.substring(path.getPathString().length() + 1);
                else
                    terminator = entryName.substring(path.getPathString().length() + 1, firstSlash);
                if (!dst.contains(terminator))
                    dst.add(terminator);
            }
        }
        // dst is tested as a whole, so a caller passing a non-empty collection never gets this
        // exception, even for a missing directory.
        if (!seenFolder && dst.isEmpty()) {
            throw new IOException("Directory " + path + " does not exist");
        }
    }

    @Override
    protected boolean exists(ZipPath path) {
        final Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            final String entryName = entries.nextElement().getName();
            if (entryName.equals(path.getPathString())) {
                return true;
            }

            if (entryName.startsWith(path.getPathString()) && entryName.length() > path.getPathString().length() + 1 && entryName.charAt(path.getPathString().length()) == '/') {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean containsEntry(ZipPath path) {
        final ZipEntry entry = zipFile.getEntry(path.getPathString());
        if (entry == null) {
            return false;
        }
        return true;
    }

    @Override
    protected boolean isImplicitDirectory(ZipPath path) {
        final Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            final String entryName = entries.nextElement().getName();
            if (entryName.equals(path.getPathString())) {
                return false;
            }

            // Unlike exists, this only requires the entry to be longer than the path, so an entry
            // "a/" alone is enough to make "a" an implicit directory.
            if (entryName.startsWith(path.getPathString()) && entryName.length() > path.getPathString().length() && entryName.charAt(path.getPathString().length()) == '/') {
                return true;
            }
        }

        return false;
    }

    @Override
    protected long getLength(ZipPath path) throws IOException {
        final ZipEntry entry = zipFile.getEntry(path.getPathString());
        if (entry == null) {
            throw new IOException("No entry with path " + path + " found in zip file");
        }

        // getSize gives -1 when the entry does not record its size; the fallback then decompresses
        // the whole entry just to count its bytes.
        final long size = entry.getSize();
        if (size != -1) {
            return size;
        }

        // as a last resort, we have to read the whole thing
        return countBytes(zipFile.getInputStream(entry));
    }

    @Override
    @SneakyThrows
    public long getLastModified(ZipPath path) {
        final ZipEntry entry = zipFile.getEntry(path.getPathString());
        if (entry == null) {
            throw new IOException("No entry with path " + path + " found in zip file");
        }

        final long lastModified = entry.getTime();
        if (lastModified != -1){
            return lastModified;
        }

        // as a last resort, we have to use the backing file
        return backingFile.lastModified();
    }

    @Override
    @SneakyThrows
    protected void readAttributes(ZipPath path, Set<FileAttribute> attrs, FileInfo res) {
        final ZipEntry entry = zipFile.getEntry(path.getPathString());
        if (entry == null) {
            if (isDirectory(path)) {
                // there directories that will never be directly mentioned in the zip file, but that still denote a directory in the zip file
                // e.g. if a/b/c/d exists, then a/b exists as well
                res.clear();
                res.setIsDirectory(true);
                res.setIsFile(false);
                res.setCanRead(true);
                res.setCanWrite(false);
                return;
            }
            throw new IOException("No entry with path " + path + " found in zip file");
        }

        fillAttributes(path, res, attrs, entry);
    }

    private void fillAttributes(ZipPath path, FileInfo res, Set<FileAttribute> attrs, ZipEntry entry) throws IOException {
        assert DebugChecks.verify(path != null);
        assert DebugChecks.verify(res != null);
        assert DebugChecks.verify(attrs != null);
        assert DebugChecks.verify(entry != null);
        // Directories clear res and get no time or length; files skip clear, so values already in
        // a reused res stay unless set below.
        if (isDirectoryEntry(path, entry)) {
            res.clear();
            res.setIsDirectory(true);
            res.setIsFile(false);
            res.setCanRead(true);
            res.setCanWrite(false);
            return;
        }

        // a regular file
        res.setIsFile(true);
        res.setIsDirectory(false);
        res.setCanRead(true);
        res.setCanWrite(false);

        // the following two MIGHT be present, or we can go get them somehow
        long lastModified = entry.getTime();
        // A known time or size is always stored; an unknown one is filled only when attrs asks for
        // it, at the cost of reading the file timestamp or decompressing the entry.
        if (lastModified != -1) {
            res.setLastModifiedTime(lastModified);
        } else if (attrs.contains(FileAttribute.LAST_MODIFIED_TIME)) {
            res.setLastModifiedTime(backingFile.lastModified());
        }

        final long size = entry.getSize();
        if (size != -1) {
            res.setLength(size);
        } else if (attrs.contains(FileAttribute.LENGTH)) {
            res.setLength(countBytes(zipFile.getInputStream(entry)));
        }
    }

    private boolean isDirectoryEntry(ZipPath path, ZipEntry entry) {
        assert DebugChecks.verify(path != null);
        assert DebugChecks.verify(entry != null);
        // && binds tighter than ||: the root and entries flagged as directories always count,
        // while a zero-size entry counts only if isDirectory also reports a directory, so an empty
        // file stays a file.
        return path.isRoot() || entry.isDirectory() || entry.getSize() == 0 && isDirectory(path);
    }

    @Override
    protected LoadResult openRead(ZipPath path, LoadOptions opts, byte[] preallocated) throws IOException {
        try {
            final ZipEntry entry = zipFile.getEntry(path.getPathString());
            if (entry == null) {
                throw new IOException("No entry with path " + path + " found in zip file");
            }
            if (isDirectoryEntry(path, entry)) {
                throw new IOException(path + " is a directory");
            }

            InputStream entryStream = zipFile.getInputStream(entry);
            try {
                // Entry streams cannot seek, so the offset is skipped by reading; it counts
                // uncompressed bytes and is applied before buffering.
                final long offset = opts.getOffset();
                if (offset > 0) {
                    FileUtils2.skipFully(entryStream, offset);
                }
                if (opts.isBuffered()) {
                    entryStream = new BufferedInputStream(entryStream);
                }

                FileInfo res = new FileInfo();
                // Filled after the stream is prepared, so a failure here, such as while counting
                // bytes, still reaches the close below.
                fillAttributes(path, res, opts.getAttributes(), entry);

                return new LoadResult(entryStream, res);
            } catch (IOException | RuntimeException e) {
                entryStream.close();
                throw e;
            }
        } catch (IllegalStateException e) {
            // thrown by ZipFile once it has been closed
            throw new IOException(e);
        }
    }

    @Override
    public File getBackingFile() {
        // When open made a temporary copy, this file is deleted by close and must not be used
        // afterwards.
        return backingFile;
    }
}
