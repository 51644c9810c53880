package com.drarovan.flt.document.file;

import com.drarovan.flt.document.core.iface.clipboard.clip.ClipSource;
import com.drarovan.flt.document.core.iface.clipboard.clip.ModuleClip;
import com.drarovan.flt.document.core.iface.clipboard.clip.ModulatorFileClip;
import com.drarovan.flt.document.core.iface.clipboard.clip.ScaledFileClip;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;

import unnamed.CacheFile;
import unnamed.ExtractableFileType;
import unnamed.FileType2;
import unnamed.Scheduler2;
import unnamed.StreamableFileType;
import unnamed.VirtualFileSystemFileType;

/**
 * Represents the location of a local file.
 */
public class LocalFileLocation extends FileLocation {
    /**
     * Never null; the constructor enforces this.
     */
    private final File file;

    /**
     * Parses the specified file location string and requires it to point to a local file.
     *
     * @param locationString string to parse
     * @return parsed location
     * @throws InvalidFileLocationException if the given string does not represent a valid local file
     *                                      location
     */
    public static LocalFileLocation parseLocal(final String locationString) throws InvalidFileLocationException {
        // Remote strings parse successfully but are then rejected as not local.
        final FileLocation result = parse(locationString);
        if (result instanceof LocalFileLocation) {
            return (LocalFileLocation) result;
        } else {
            throw new InvalidFileLocationException(locationString, "Location string does not point to a local file.");
        }
    }

    /**
     * Initializes a new file location wrapping the specified file.
     *
     * @param file          file object
     * @param subPath when the location points to a container file, this is the path of the contained file, empty otherwise
     */
    public LocalFileLocation(File file, String subPath) {
        super(subPath);
        // Checked after super has run, so a null sub path fails the super assertion first.
        if (file == null) {
            throw new NullPointerException();
        }
        this.file = file;
    }

    /**
     * Initializes a new file location wrapping the specified file.
     *
     * @param file file object
     */
    public LocalFileLocation(File file) {
        this(file, "");
    }

    /**
     * Initializes a new file location wrapping the specified file.
     *
     * @param filePath file path
     */
    public LocalFileLocation(String filePath) {
        this(new File(filePath), "");
    }

    /**
     * Gets the wrapped file object.
     *
     * @return file being wrapped
     */
    /** Whether the location is a folder of the file system. */
    public boolean isDirectory() {
        return !hasSubPath() && file.isDirectory();
    }

    public boolean isFolder() {
        return isDirectory();
    }

    public File getFile() {
        return file;
    }

    /**
     * Creates a Path object to access a local file.
     *
     * @return a path object representing the same path
     * @throws InvalidFileLocationException if the file path cannot be converted
     */
    public Path toPath() throws InvalidFileLocationException {
        try {
            // The conversion can fail for paths that the platform's file system rejects, for
            // example ones containing illegal characters.
            return file.toPath();
        } catch (InvalidPathException e) {
            throw new InvalidFileLocationException(toString(), e.getLocalizedMessage());
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals: locations that are equal have equal sub paths, so the hashes
        // match.
        if (hasSubPath()) {
            return file.hashCode() + getSubPath().hashCode();
        } else {
            return file.hashCode();
        }
    }

    /**
     * The copy is made without the sub path; it backs stripSubPath.
     */
    protected LocalFileLocation copyLocation() {
        return new LocalFileLocation(file);
    }

    @Override
    protected boolean equalsLocation(FileLocation obj) {
        final LocalFileLocation o = (LocalFileLocation) obj;
        return file.equals(o.file);
    }

    @Override
    public FileType2 getRawType() {
        // This lookup goes through the File object rather than the path string used by the base
        // class.
        return FileType2.findByFile(file);
    }

    @Override
    public String getBasePath() {
        return file.getPath();
    }

    /**
     * Creates a file system object allowing access to files contained inside the local file.
     *
     * @return file system representing the contained files of the local file
     * @throws IOException the file system cannot be opened, or a sub path is present and the type of
     *                     file does not support VFS operation
     */
    public CacheFile openFileSystem() throws IOException {
        // Contained files are reached directly when the outer type supports VFS access; otherwise
        // they are extracted to a file first.
        if (hasSubPath()) {
            final FileType2 type = getRawType();
            if (type instanceof VirtualFileSystemFileType) {
                return ((VirtualFileSystemFileType) type).openFileSystem(file, getSubPath());
            } else if (type instanceof ExtractableFileType) {
                final File f = Scheduler2.getInstance().extract(file, getSubPath());
                return CacheFile.forExtractedFile(f);
            }
            // A null type is printed as "null" in this message.
            throw new IOException("Outer file type does not support VFS: " + type);
        }

        return CacheFile.forFile(file);
    }

    /**
     * Creates an input stream to read the contents of the file.
     *
     * @return open input stream so the file contents can be read.
     * Make sure to close it when it is done reading.
     * @throws IOException file cannot be opened, or if the file has a sub path and the file's FileType
     *                     does not support reading contained files within it.
     */
    public InputStream openInputStream() throws IOException {
        // The caller owns the returned stream and must close it.
        if (hasSubPath()) {
            FileType2 type = getRawType();
            if (type instanceof StreamableFileType) {
                return ((StreamableFileType) type).openInputStream(file, getSubPath());
            } else if (type instanceof ExtractableFileType) {
                File targetFile = Scheduler2.getInstance().extract(file, getSubPath());
                return new BufferedInputStream(new FileInputStream(targetFile));
            }

            // If the type is null, the message names it as unknown.
            throw new IOException("Not possible to read the contents of files in a file of type " +
                    (type != null ? type.getDescription() : "unknown"));
        } else {
            return new BufferedInputStream(new FileInputStream(file));
        }
    }

    @Override
    protected ScaledFileClip createFileClip() throws IOException {
        return Scheduler2.createFileClip(this);
    }

    @Override
    protected ScaledFileClip createContainerClip() throws IOException {
        return Scheduler2.createContainerClip(this);
    }

    @Override
    protected ScaledFileClip createArchiveClip() throws IOException {
        return Scheduler2.createArchiveClip(this);
    }

    @Override
    protected ClipSource createDirectoryClip() throws IOException {
        return Scheduler2.createDirectoryClip(this);
    }

    @Override
    protected ClipSource createDocumentClip() throws IOException {
        return Scheduler2.createDocumentClip(this);
    }

    @Override
    protected ScaledFileClip createSettingsClip() throws IOException {
        return Scheduler2.createSettingsClip(this);
    }

    @Override
    protected ModulatorFileClip createMediaClip() throws IOException {
        return Scheduler2.createMediaClip(this);
    }

    @Override
    protected ModuleClip createBinaryClip() throws IOException {
        return Scheduler2.createBinaryClip(this);
    }

    @Override
    protected FileLocation stripSubPath() {
        return copyLocation();
    }

    /** The kind of file at this location, found from the file's name. */
    public unnamed.FileKinds getKind() {
        return unnamed.FileKinds.findByFile(file);
    }

    /**
     * The file system the located file lies in: the archive file system for a file contained in
     * another (a location with a sub path), none for a plain file.
     */
    public Object getProvider() {
        return hasSubPath() ? unnamed.ArchiveFileSystem.getInstance() : null;
    }

    /**
     * The storage the file is kept in: the archive's file system for a path inside an archive,
     * else the local disk the file lies on.
     */
    public Object getStorage() {
        return hasSubPath() ? getProvider() : unnamed.LocalStorage.forFile(file);
    }
}
