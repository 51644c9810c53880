package com.drarovan.flt.document.file;

import java.io.File;

/**
 * A reference to a document file, written as its path.
 */
public class DocumentFile {
    private final File file;

    public DocumentFile(final File file) {
        this.file = file;
    }

    public File getFile() {
        return this.file;
    }

    public boolean exists() {
        return this.file.isFile();
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof DocumentFile && ((DocumentFile) obj).file.equals(this.file);
    }

    @Override
    public int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public String toString() {
        return this.file.getPath();
    }
}
