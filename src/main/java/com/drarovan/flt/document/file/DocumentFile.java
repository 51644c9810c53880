package com.drarovan.flt.document.file;

import java.io.File;

/**
 * A reference to a document file, written as its path (the path a device records for its preset).
 */
public class DocumentFile extends RelativePath {
    private final File file;

    public DocumentFile(final File file) {
        super(file.getPath());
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
