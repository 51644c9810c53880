package com.drarovan.flt.sample_analysis;

import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

/**
 * A file of the analysis cache, with the time of the source file it was made from.
 */
final class CachedFile {
    final Path path;
    final FileTime timestamp;

    CachedFile(final Path path, final FileTime timestamp) {
        this.path = path;
        this.timestamp = timestamp;
    }
}
