/*
 * Declares the file-facing side of read metadata and supplies Described. Described is a fixed
 * record that create builds from a location's file and five descriptive strings, which it returns
 * exactly as given.
 */
package com.drarovan.flt.library.metadata.master;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;

import unnamed.FileMetadataBase;
import unnamed.FileType2;

/**
 * Metadata read from a file: the file, its type, its size and modification time when it was read,
 * and the descriptive fields of the file.
 */
public interface FileMetadata extends FileMetadataBase, LibraryMetadata, MetadataResult {

    File getFile();

    FileType2 getFileType();

    long getFileSize();

    long getLastModified();

    /**
     * Metadata with the descriptive fields of a file, read now from the file system.
     */
    static FileMetadata create(LocalFileLocation location, String name, String category, String creator,
        String description, String keywords) {
        // Only the location's File is kept; the location object itself is not stored.
        return new Described(location.getFile(), name, category, creator, description, keywords);
    }

    /**
     * The metadata made by create.
     */
    final class Described implements FileMetadata {
        private final File file;
        private final long size;
        private final long lastModified;
        private final String name;
        private final String category;
        private final String creator;
        private final String description;
        private final String keywords;

        Described(File file, String name, String category, String creator, String description, String keywords) {
            this.file = file;
            // File.length and lastModified return 0 for a missing file rather than throwing, so
            // metadata made for an absent path holds zeros.
            this.size = file.length();
            this.lastModified = file.lastModified();
            this.name = name;
            this.category = category;
            this.creator = creator;
            this.description = description;
            this.keywords = keywords;
        }

        @Override
        public File getFile() {
            return file;
        }

        @Override
        public FileType2 getFileType() {
            // Looked up from the stored file on each call rather than kept from construction.
            return FileType2.findByFile(file);
        }

        @Override
        public long getFileSize() {
            return size;
        }

        @Override
        public long getLastModified() {
            return lastModified;
        }

        /**
         * The strings are stored as passed, null included; nothing here checks them.
         */
        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }

        public String getCreator() {
            return creator;
        }

        public String getDescription() {
            return description;
        }

        public String getKeywords() {
            return keywords;
        }
    }
}
