package com.drarovan.flt.document.file;

/**
 * A path relative to a library or project folder, with '/' between its names.
 */
public class RelativePath {

    private final String path;

    public RelativePath(String path) {
        this.path = path.replace('\\', '/');
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RelativePath && ((RelativePath) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
