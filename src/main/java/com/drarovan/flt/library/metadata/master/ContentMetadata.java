package com.drarovan.flt.library.metadata.master;
import com.drarovan.flt.document.file.LocalFileLocation;

import unnamed.MetadataBase;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * The metadata of a file of a library: where it is, its size and when it was last changed. A file
 * of some kind has metadata of its own kind; {@link #read} gives what every file has.
 */
public interface ContentMetadata extends MetadataBase {
    LocalFileLocation getLocation();

    /** Points the metadata at the file. */
    void setFile(File file);

    default long getSize() {
        return getLocation().getFile().length();
    }

    default long getLastModified() {
        return getLocation().getFile().lastModified();
    }

    /** The basic metadata of the file, read from the file system. */
    static ContentMetadata read(final LocalFileLocation location) throws IOException {
        final BasicFileAttributes attributes = Files.readAttributes(location.getFile().toPath(), BasicFileAttributes.class);
        return new Basic(location, attributes.size(), attributes.lastModifiedTime().toMillis());
    }

    /** Metadata that only knows the file. */
    final class Basic implements ContentMetadata {
        private LocalFileLocation location;
        private final long size;
        private final long lastModified;

        Basic(final LocalFileLocation location, final long size, final long lastModified) {
            this.location = location;
            this.size = size;
            this.lastModified = lastModified;
        }

        @Override
        public LocalFileLocation getLocation() {
            return location;
        }

        @Override
        public void setFile(final File file) {
            location = new LocalFileLocation(file);
        }

        @Override
        public long getSize() {
            return size;
        }

        @Override
        public long getLastModified() {
            return lastModified;
        }
    }
}
