package com.drarovan.base.io;

import java.util.HashSet;
import java.util.Set;

/**
 * A set of file paths, as they are stored in search indexes.
 */
public class PathSet {

    private final Set<String> paths = new HashSet<>();

    public void add(String path) {
        paths.add(path);
    }

    public boolean contains(String path) {
        return paths.contains(path);
    }

    public boolean isEmpty() {
        return paths.isEmpty();
    }
}
