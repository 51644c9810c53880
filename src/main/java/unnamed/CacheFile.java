package unnamed;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * A file or folder that the program reads or writes: a local file, or a remote one given by its
 * URL, which can only be read. Entries below a folder are reached by their relative path
 * ("a/b.txt"). A folder can also serve as a report that files are copied into, opened afresh
 * and closed when it is done with.
 */
public class CacheFile {

    private Path path;
    private URI remote;

    private CacheFile(Path path) {
        this.path = path.toAbsolutePath().normalize();
        this.remote = null;
    }

    private CacheFile(URI remote) {
        this.path = null;
        this.remote = remote;
    }

    /**
     * The file at path (relative, with '/' between its parts) below the root of the include
     * settings.
     */
    public CacheFile(IncludeSettings settings, String path) {
        this(settings.getRoot().resolve(path).path);
    }

    public static CacheFile fromFile(File file) {
        return new CacheFile(file.toPath());
    }

    public static CacheFile forFile(File file) {
        return fromFile(file);
    }

    public static CacheFile forDirectory(File dir) {
        return fromFile(dir);
    }

    public static CacheFile forExtractedFile(File file) {
        return fromFile(file);
    }

    public static CacheFile of(File file) {
        return fromFile(file);
    }

    public static CacheFile of(String path) {
        return new CacheFile(Paths.get(path));
    }

    public static CacheFile open(File file) {
        return fromFile(file);
    }

    /**
     * The local file or folder at path, or null when the text is no valid path.
     */
    public static CacheFile forPath(String path) {
        try {
            return of(path);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A location given as a URL ("file:", "http:", "https:") or as a local path; null when it is
     * neither.
     */
    public static CacheFile parse(String location) {
        try {
            final URI uri = new URI(location);
            if (uri.getScheme() != null && uri.getScheme().length() > 1)
                return fromUri(uri);
        } catch (URISyntaxException | IllegalArgumentException e) {
            // tried as a path below
        }
        return forPath(location);
    }

    public static CacheFile fromUrl(String url) throws PluginIoException {
        try {
            final URI uri = new URI(url);
            if (uri.getScheme() == null)
                throw new PluginIoException("Not a URL: " + url);
            return fromUri(uri);
        } catch (URISyntaxException | IllegalArgumentException e) {
            throw new PluginIoException("Invalid location " + url, e);
        }
    }

    private static CacheFile fromUri(URI uri) {
        return "file".equalsIgnoreCase(uri.getScheme()) ? new CacheFile(Paths.get(uri)) : new CacheFile(uri);
    }

    /**
     * The user's home folder.
     */
    public static CacheFile getRoot() {
        return new CacheFile(Paths.get(System.getProperty("user.home")));
    }

    public static CacheFile currentDirectory() {
        return new CacheFile(Paths.get(""));
    }

    public static CacheFile createTempFolder(String prefix) throws IOException {
        return new CacheFile(Files.createTempDirectory(prefix));
    }

    /**
     * A new, empty folder for a report.
     */
    public static CacheFile create() throws IOException {
        return createTempFolder("report-");
    }

    /**
     * A copy of the file at path, under name in a new temporary folder, so that the original
     * stays free to be replaced while the copy is in use.
     */
    public static CacheFile copyOf(String name, String path) throws IOException {
        final CacheFile copy = createTempFolder("copy-").resolve(name);
        of(path).copyTo(copy);
        return copy;
    }

    /**
     * Points this at the location of another file.
     */
    public void setLocation(CacheFile other) {
        this.path = other.path;
        this.remote = other.remote;
    }

    private Path local() throws IOException {
        if (path == null)
            throw new IOException(remote + " is not a local file");
        return path;
    }

    /**
     * The local file, or null for a remote one.
     */
    public File getFile() {
        return path == null ? null : path.toFile();
    }

    public File getLocalFile() {
        return getFile();
    }

    public File asFile() {
        return getFile();
    }

    public File toFile() {
        return getFile();
    }

    /**
     * The local file when it exists, else null.
     */
    public File findFile() {
        return exists() ? getFile() : null;
    }

    /**
     * The local file that holds this one.
     */
    public File getOwner() {
        return getFile();
    }

    public Object getContent() {
        return getFile();
    }

    public LocalFileLocation getInfo() {
        return new LocalFileLocation(getFile());
    }

    public URI getUri() {
        return path != null ? path.toUri() : remote;
    }

    public String getPath() {
        return path != null ? path.toString() : remote.toString();
    }

    public String getDisplayName() {
        return getPath();
    }

    /**
     * A name that stays the same for the same location, fit for a file name.
     */
    public String getId() {
        return UUID.nameUUIDFromBytes(getUri().toString().getBytes(StandardCharsets.UTF_8)).toString();
    }

    public String getName() {
        if (path != null)
            return path.getFileName() == null ? path.toString() : path.getFileName().toString();
        final String p = remote.getPath() == null ? "" : remote.getPath();
        return FileUtils2.getFileName(p.endsWith("/") ? p.substring(0, p.length() - 1) : p);
    }

    public String getBaseName() {
        return FileUtils2.getBaseName(getName());
    }

    /**
     * The extension without its dot, or "".
     */
    public String getExtension() {
        return FileUtils2.getExtension(getName());
    }

    public boolean exists() {
        return path != null && Files.exists(path);
    }

    public boolean isFile() {
        return path != null && Files.isRegularFile(path);
    }

    public boolean isTestFile() {
        return isFile();
    }

    /** Whether the file is a project file (by its type). */
    public boolean isProjectFile() {
        return FileType2.findByResource(this) instanceof ProjectFileType;
    }

    public boolean isDirectory() {
        return path != null && Files.isDirectory(path);
    }

    public boolean canRead() {
        return path == null || Files.isReadable(path);
    }

    public boolean canWrite() {
        return path != null && (Files.exists(path) ? Files.isWritable(path)
                : path.getParent() != null && Files.isWritable(path.getParent()));
    }

    public boolean isReady() {
        return exists() && canRead();
    }

    /**
     * This file when it can be written, else null.
     */
    public CacheFile getWritableFile() {
        return canWrite() ? this : null;
    }

    public long getSize() throws IOException {
        return Files.size(local());
    }

    public long getLastModified() throws IOException {
        return Files.getLastModifiedTime(local()).toMillis();
    }

    public boolean mkdirs() {
        return getFile() != null && getFile().mkdirs();
    }

    /**
     * Deletes the file, or the folder with everything in it; a missing file is left as it is.
     */
    public void delete() throws IOException {
        if (path == null || !Files.exists(path))
            return;
        try {
            FileUtils2.deleteRecursively(path.toFile());
        } catch (Exception e) {
            throw new IOException("Could not delete " + path, e);
        }
    }

    /**
     * The entry at a relative path below this folder.
     */
    public CacheFile resolve(String relative) {
        if (path != null)
            return new CacheFile(path.resolve(relative));
        final String base = remote.toString();
        return new CacheFile(URI.create(base.endsWith("/") ? base + relative : base + "/" + relative));
    }

    public CacheFile resolve(ZipPath relative) {
        return relative.isRoot() ? this : resolve(relative.getPathString());
    }

    public CacheFile child(String relative) {
        return resolve(relative);
    }

    public CacheFile getChild(String relative) {
        return resolve(relative);
    }

    public CacheFile getEntry(String relative) {
        return resolve(relative);
    }

    public CacheFile getEntry(ZipPath relative) {
        return resolve(relative);
    }

    /**
     * The file of that name in the same folder.
     */
    public CacheFile getSibling(String name) {
        if (path != null)
            return new CacheFile(path.resolveSibling(name));
        return new CacheFile(remote.resolve(name));
    }

    public CacheFile sibling(String name) {
        return getSibling(name);
    }

    public CacheFile withName(String name) {
        return getSibling(name);
    }

    /**
     * The entries of this folder, sorted by name; none when this is no folder.
     */
    public List<CacheFile> listFiles() throws IOException {
        final List<CacheFile> result = new ArrayList<>();
        if (isDirectory()) {
            final File[] children = path.toFile().listFiles();
            if (children == null)
                throw new IOException("Could not list " + path);
            Arrays.sort(children, Comparator.comparing(File::getName));
            for (File child : children)
                result.add(new CacheFile(child.toPath()));
        }
        return result;
    }

    public List<CacheFile> listChildren() throws IOException {
        return listFiles();
    }

    public IncludeSettings toIncludeSettings() {
        return new IncludeSettings(this);
    }

    public IncludeSettings toSettings() {
        return toIncludeSettings();
    }

    public IncludeSettings getIncludes() {
        return toIncludeSettings();
    }

    public InputStream openStream() throws IOException {
        return path != null ? Files.newInputStream(path) : remote.toURL().openStream();
    }

    /**
     * A stream that starts offset bytes into the file.
     */
    public InputStream openInputStream(long offset, boolean buffered) throws IOException {
        InputStream in = openStream();
        if (offset > 0)
            FileUtils2.skipFully(in, offset);
        return buffered ? new BufferedInputStream(in) : in;
    }

    /**
     * Opens the file for reading as the options ask. With the conditional option and the bytes
     * that were read last time, null is returned when the content has not changed since.
     */
    public LoadResult open(LoadOptions options, byte[] previous) throws IOException {
        final FileInfo info = new FileInfo();
        if (path != null) {
            info.setIsFile(Files.isRegularFile(path));
            info.setIsDirectory(Files.isDirectory(path));
            info.setCanRead(Files.isReadable(path));
            info.setCanWrite(canWrite());
            info.setLength(Files.size(path));
            info.setLastModifiedTime(Files.getLastModifiedTime(path).toMillis());
        }
        if (options.isConditional()) {
            final byte[] bytes = FileUtils2.readFully(openStream());
            if (previous != null && Arrays.equals(previous, bytes))
                return null;
            return new LoadResult(bytes, info);
        }
        return new LoadResult(openInputStream(options.getOffset(), options.isBuffered()), info);
    }

    public byte[] readBytes() throws IOException {
        return FileUtils2.readFully(openStream());
    }

    /**
     * Writes to the end of the file when append is set, else replaces its content; missing parent
     * folders are made.
     */
    public OutputStream openOutputStream(boolean append) throws IOException {
        final Path p = local();
        if (p.getParent() != null)
            Files.createDirectories(p.getParent());
        return new FileOutputStream(p.toFile(), append);
    }

    public OutputStream openOutputStream() throws IOException {
        return openOutputStream(false);
    }

    public OutputStream newOutputStream() throws IOException {
        return openOutputStream(false);
    }

    public OutputStream getOutputStream() throws IOException {
        return openOutputStream(false);
    }

    /**
     * Copies the file to target; a folder is copied with everything in it, into target as a
     * folder.
     */
    public void copyTo(File target) throws IOException {
        if (isDirectory()) {
            target.mkdirs();
            for (CacheFile child : listFiles())
                child.copyTo(new File(target, child.getName()));
            return;
        }
        final File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null)
            parent.mkdirs();
        try (InputStream in = openStream()) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public void copyTo(CacheFile target) throws IOException {
        copyTo(target.local().toFile());
    }

    /**
     * Copies the file into the folder, under its own name.
     */
    public void copyInto(CacheFile folder) throws IOException {
        copyTo(folder.resolve(getName()));
    }

    /**
     * Adds the content of other to the end of this file.
     */
    public void append(CacheFile other) throws IOException {
        try (InputStream in = other.openStream(); OutputStream out = new FileOutputStream(local().toFile(), true)) {
            in.transferTo(out);
        }
    }

    /**
     * Moves the content to target, and removes this file.
     */
    public void migrateTo(File target) throws IOException {
        copyTo(target);
        local();
        delete();
    }

    /**
     * Whether the report folder is there.
     */
    public boolean isOpen() {
        return isDirectory();
    }

    /**
     * Starts the report afresh: an empty folder.
     */
    public void open() throws IOException {
        delete();
        Files.createDirectories(local());
    }

    /**
     * Discards the report folder.
     */
    public void close() throws IOException {
        delete();
    }

    /**
     * Hands every file below this folder to the visitor, with its path from here, until the
     * visitor answers TERMINATE; SKIP_SUBTREE leaves the rest of that file's folder out.
     */
    /** Hands the local file to the callback; a remote file cannot be handed on. */
    public void load(FileSelectedCallback callback) throws IOException {
        if (path == null)
            throw new IOException("Not a local file: " + remote);
        callback.onFileSelected(path.toFile());
    }

    public TraversalResult load(FileVisitor visitor) throws IOException {
        return visitFiles(this, ZipPath.ROOT, visitor);
    }

    private static TraversalResult visitFiles(CacheFile dir, ZipPath at, FileVisitor visitor) throws IOException {
        for (CacheFile child : dir.listFiles()) {
            final ZipPath childPath = at.resolve(child.getName());
            final TraversalResult r = child.isDirectory() ? visitFiles(child, childPath, visitor)
                    : visitor.visit(childPath, child.describe());
            if (r == TraversalResult.TERMINATE)
                return r;
            if (r == TraversalResult.SKIP_SUBTREE)
                break;
        }
        return TraversalResult.CONTINUE;
    }

    /**
     * Walks the tree below this folder: each folder is handed to visitPath and, unless skipped,
     * its entries follow, then afterVisit; each file goes to visitEntry.
     */
    public TraversalResult walk(DirectoryVisitor visitor) throws IOException {
        return walk(this, ZipPath.ROOT, visitor);
    }

    private static TraversalResult walk(CacheFile dir, ZipPath at, DirectoryVisitor visitor) throws IOException {
        final TraversalResult entered = visitor.visitPath(at);
        if (entered == TraversalResult.CONTINUE) {
            for (CacheFile child : dir.listFiles()) {
                final ZipPath childPath = at.resolve(child.getName());
                final TraversalResult r = child.isDirectory() ? walk(child, childPath, visitor)
                        : visitor.visitEntry(childPath, child.describe());
                if (r == TraversalResult.TERMINATE)
                    return r;
            }
        } else if (entered == TraversalResult.TERMINATE) {
            return entered;
        }
        return visitor.afterVisit(at, entered);
    }

    private FileInfo describe() throws IOException {
        final FileInfo info = new FileInfo();
        info.setIsFile(isFile());
        info.setIsDirectory(isDirectory());
        info.setCanRead(canRead());
        info.setCanWrite(canWrite());
        if (path != null) {
            info.setLength(Files.size(path));
            info.setLastModifiedTime(Files.getLastModifiedTime(path).toMillis());
        }
        return info;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheFile && getUri().equals(((CacheFile) o).getUri());
    }

    @Override
    public int hashCode() {
        return getUri().hashCode();
    }

    @Override
    public String toString() {
        return getPath();
    }
}
