package com.drarovan.flt.document.file;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipBase;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipSource;
import com.drarovan.flt.document.core.iface.clipboard.clip.ModuleClip;
import com.drarovan.flt.document.core.iface.clipboard.clip.ModulatorFileClip;
import com.drarovan.flt.document.core.iface.clipboard.clip.ScaledFileClip;

import java.io.File;
import java.io.IOException;

import unnamed.AssertUtil2;
import unnamed.ClipContainerFileType;
import unnamed.ContainerFileType;
import unnamed.ContentType;
import unnamed.DevicePresetFileType;
import unnamed.DocumentFileType;
import unnamed.FileType2;
import unnamed.ModulatorFileType;
import unnamed.ModuleFileType;
import unnamed.MultiPresetFileType;
import unnamed.PresetFileType;
import unnamed.SettingsFileType;
import unnamed.WavFileType;

/**
 * Represents the location of a local or remote file.
 */
public abstract class FileLocation {
    /**
     * Never null, as the constructor asserts. It is empty when the location is not inside a
     * container.
     */
    private final String subPath;

    /**
     * Parses the specified file location string.
     * <p>
     * Strings starting with {@code remote://<machine id>/} yield a remote location, all others a
     * local one. A sub path may follow the file path after a newline.
     *
     * @param locationString string to parse
     * @return parsed location
     * @throws InvalidFileLocationException if the given string does not represent a valid file
     *                                      location
     */
    public static FileLocation parse(final String locationString) throws InvalidFileLocationException {
        String location = locationString;
        // A null string throws a NullPointerException here rather than an
        // InvalidFileLocationException.
        if (location.isEmpty()) {
            throw new InvalidFileLocationException(location, "File location is empty");
        }

        String machineId = null;
        String machineLocalLocation;
        if (location.startsWith("remote://")) {
            final String locationSubString = location.substring("remote://".length());
            final int slashIndex = locationSubString.indexOf('/');
            if (slashIndex == -1) {
                throw new InvalidFileLocationException(location, "'/' not found after machine id");
            }

            machineId = locationSubString.substring(0, slashIndex);
            machineLocalLocation = locationSubString.substring(slashIndex + 1);
        } else {
            machineLocalLocation = location;
        }

        final String filePath;
        final String subPath;
        // Only the first newline splits the string, so any further newlines remain part of the sub
        // path.
        final int newlineIndex = machineLocalLocation.indexOf('\n');
        if (newlineIndex != -1) {
            filePath = machineLocalLocation.substring(0, newlineIndex);
            subPath = machineLocalLocation.substring(newlineIndex + 1);
        } else {
            filePath = machineLocalLocation;
            subPath = "";
        }
        // A sub path is accepted only when the file path's type is a container type. This keeps
        // the invariant that getResolvedType relies on.
        if (!subPath.isEmpty() && !(FileType2.findByNormalizedName(filePath) instanceof ContainerFileType)) {
            throw new InvalidFileLocationException(location, "Sub path provided for file type that is not a container file type");
        }
        if (machineId != null) {
            return new RemoteFileLocation(machineId, filePath, subPath);
        } else {
            return new LocalFileLocation(new File(filePath), subPath);
        }
    }

    /**
     * Initializes a new file location with the specified sub path.
     *
     * @param subPath when the location points to a container file, this is the path of the contained file, empty otherwise
     */
    protected FileLocation(final String subPath) {
        // Callers must pass "" for no sub path, never null.
        assert AssertUtil2.check(subPath != null);
        this.subPath = subPath;
    }

    /**
     * Gets the file type of file pointed to by this location.
     * If the location has a sub-path, the type represents the contained file type.
     *
     * @return type of the file
     */
    public FileType2 getResolvedType() {
        FileType2 type = getRawType();
        // This assertion relies on the invariant that parse enforces. Locations built directly
        // through the constructors aren't checked for it.
        assert AssertUtil2.check(hasSubPath() ? type instanceof ContainerFileType : true);
        // The instanceof test keeps this from throwing when assertions are off; a non-container
        // type with a sub path then falls through to the raw type.
        if (hasSubPath() && type instanceof ContainerFileType) {
            return ((ContainerFileType) type).getContainedType(subPath);
        }
        return type;
    }

    /**
     * Gets the file type of file pointed to by this location.
     * If the location has a sub-path, the type represents the containing file type.
     *
     * @return type of the file, resolved from the base path
     */
    public FileType2 getRawType() {
        // Types are looked up from the base path only, so the sub path never affects the raw type.
        return FileType2.findByNormalizedName(getBasePath());
    }

    /**
     * Gets the path of the file pointed to by this location within the containing file.
     * If the location is not a sub path, this method returns an empty string.
     *
     * @return contained file path, or empty string if the location does not point to a contained file
     */
    public String getSubPath() {
        return subPath;
    }

    /**
     * Gets the file path part.
     *
     * @return the file path component of the string. Does not include the sub path, if present
     */
    public abstract String getBasePath();

    /**
     * Get the display name for the file.
     *
     * @return file name to show in user interface lists.
     */
    public String getDisplayName() {
        if (hasSubPath()) {
            return FileUtils2.getFileName(subPath);
        }
        return FileUtils2.getFileName(getBasePath());
    }

    /**
     * Get the file name without extension of the referenced file.
     *
     * @return file name without extension
     */
    public String getFileNameOnly() {
        if (hasSubPath()) {
            return FileUtils2.getFileNameWithoutExtension(subPath);
        }
        return FileUtils2.getFileNameWithoutExtension(getBasePath());
    }

    /**
     * Classes must match exactly, so a local and a remote location are never equal. Subclasses
     * then compare their own fields through equalsLocation.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }
        final FileLocation o = (FileLocation) obj;
        // This compares sub paths first, which means locations that differ only in sub path are
        // never equal.
        if (subPath != null && !subPath.equals(o.subPath)) {
            return false;
        }
        return equalsLocation(o);
    }

    /**
     * Checks if this file location points to a file inside a container.
     *
     * @return if the file location has a sub path
     */
    public boolean hasSubPath() {
        return subPath != null && !subPath.isEmpty();
    }

    /** The names the application's files use for getResolvedType, getBasePath and hasSubPath. */
    public FileType2 getFileType() {
        return getResolvedType();
    }

    public FileType2 getType() {
        return getResolvedType();
    }

    public String getPath() {
        return getBasePath();
    }

    /** A location inside a container is virtual: no file of its own holds it. */
    public boolean isVirtual() {
        return hasSubPath();
    }

    /** Whether the location points to a container, such as an archive, that holds other files. */
    public boolean isContainer() {
        return getResolvedType() instanceof ContainerFileType;
    }

    /**
     * Gets a file location object with this object's sub path stripped.
     *
     * @return this object, or a copy of this object with its sub path set to the empty string
     */
    public FileLocation getOuterLocation() {
        // Returns this same instance when there is no sub path, and a copy otherwise.
        if (!hasSubPath()) {
            return this;
        }

        final FileLocation strippedLocation = stripSubPath();
        assert AssertUtil2.check(!strippedLocation.hasSubPath());
        return strippedLocation;
    }

    /**
     * Gets a file location object with this object's sub path stripped.
     *
     * @return a copy or this object with its sub path set to the empty string
     */
    protected abstract FileLocation stripSubPath();

    /**
     * Checks if the class-specific properties of the specified file location instance are equal to this instance.
     * <p>
     * FileLocation sub-class implementations must implement this method to be able to perform proper equality checks.
     *
     * @param obj object to compare with this instance
     * @return the check result
     */
    protected abstract boolean equalsLocation(FileLocation obj);

    @Override
    public String toString() {
        final String result = getBasePath();
        if (subPath == null || subPath.isEmpty()) {
            return result;
        }
        return result + "\n" + subPath;
    }

    /**
     * Resolves a file location and converts the resulting document into a clip object.
     *
     * @return the created clip object
     * @throws IOException when the clipping fails for some reason
     */
    public ClipBase toClip() throws IOException {
        // Dispatches on the resolved type, which is the contained type when there is a sub path.
        // The order matters if a type implements several of these interfaces, because the first
        // match wins.
        final FileType2 type = getResolvedType();
        if (type instanceof ContentType) {
            return createFileClip();
        } else if (type instanceof ClipContainerFileType) {
            return createContainerClip();
        } else if (type instanceof WavFileType) {
            return createArchiveClip();
        } else if (type instanceof unnamed.PresetFileFormat || type instanceof DevicePresetFileType || type instanceof MultiPresetFileType) {
            return createDirectoryClip();
        } else if (type instanceof DocumentFileType) {
            return createDocumentClip();
        } else if (type instanceof ModulatorFileType || type instanceof unnamed.ModulatorFileKind) {
            return createMediaClip();
        } else if (type instanceof ModuleFileType) {
            return createBinaryClip();
        } else if (type instanceof SettingsFileType) {
            return createSettingsClip();
        } else if (type instanceof unnamed.DeviceFileKind || type instanceof unnamed.DeviceFileType
            || type instanceof unnamed.PluginFileType) {
            return new com.drarovan.flt.document.core.iface.clipboard.clip.DeviceClip(this);
        }
        // Types that match none of the branches fall back to a plain ClipBase for this location.
        return new ClipBase(this);
    }

    /**
     * Creates a file clip for the file pointed to by this location.
     *
     * @return the clip instance
     * @throws IOException file cannot be opened, or data can not be read from it
     */
    protected abstract ScaledFileClip createFileClip() throws IOException;

    /**
     * Creates a container clip for the file pointed to by this location.
     *
     * @return the clip instance
     * @throws IOException file cannot be opened, or data can not be read from it
     */
    protected abstract ScaledFileClip createContainerClip() throws IOException;

    /**
     * Creates an archive clip for the file pointed to by this location.
     *
     * @return the clip instance
     * @throws IOException file cannot be opened, or data can not be read from it
     */
    protected abstract ScaledFileClip createArchiveClip() throws IOException;

    /**
     * Creates a directory clip for the file pointed to by this location.
     *
     * @return the clip instance
     * @throws IOException file cannot be opened, or data can not be read from it
     */
    protected abstract ClipSource createDirectoryClip() throws IOException;

    /**
     * Creates a document clip for the file pointed to by this location.
     *
     * @return the clip instance
     * @throws IOException file cannot be opened, or data can not be read from it
     */
    protected abstract ClipSource createDocumentClip() throws IOException;

    /**
     * Creates a settings clip for the file pointed to by this location.
     *
     * @return the clip instance
     * @throws IOException file cannot be opened, or data can not be read from it
     */
    protected abstract ScaledFileClip createSettingsClip() throws IOException;

    /**
     * Creates a media clip for the file pointed to by this location.
     *
     * @return the clip instance
     * @throws IOException file cannot be opened, or data can not be read from it
     */
    protected abstract ModulatorFileClip createMediaClip() throws IOException;

    /**
     * Creates a binary clip for the file pointed to by this location.
     *
     * @return the clip instance
     * @throws IOException file cannot be opened, or data can not be read from it
     */
    protected abstract ModuleClip createBinaryClip() throws IOException;

    /**
     * The location of the file on disk that holds what this location points to: the location itself,
     * or, inside a container, the container's location (the form preset loaders call).
     */
    public FileLocation getRoot() {
        return getOuterLocation();
    }
}
