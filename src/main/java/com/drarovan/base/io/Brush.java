package com.drarovan.base.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import unnamed.CacheFile;

/**
 * Checksums of file contents, by which packaged files are recognised; the same digest as
 * {@link FileHashes}, so that the checksum index of a repository finds them.
 */
public final class Brush {

    private Brush() {
    }

    /**
     * The checksum of the file's content. A folder that is one entry (a template) has the
     * checksum of the relative paths and checksums of the files in it, so a change to any of them
     * changes it.
     */
    public static byte[] computeChecksum(final CacheFile file)
        throws IOException
    {
        if (file.isDirectory()) {
            final ByteArrayOutputStream entries = new ByteArrayOutputStream();
            final Path folder = file.getFile().toPath();
            final List<Path> paths;
            try (Stream<Path> walk = Files.walk(folder)) {
                paths = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            }
            for (final Path path : paths) {
                entries.write(folder.relativize(path).toString().getBytes(StandardCharsets.UTF_8));
                entries.write(0);
                entries.write(computeFileChecksum(path.toFile()));
            }
            return FileHashes.digest("MD5", new ByteArrayInputStream(entries.toByteArray()));
        }
        try (InputStream stream = file.openStream()) {
            return FileHashes.digest("MD5", stream);
        }
    }

    public static byte[] computeFileChecksum(final File file)
        throws IOException
    {
        try (InputStream stream = new FileInputStream(file)) {
            return FileHashes.digest("MD5", stream);
        }
    }

    /**
     * The checksum of a source file that is known to be readable.
     */
    public static byte[] computeSourceChecksum(final CacheFile file) {
        try {
            return computeChecksum(file);
        }
        catch (final IOException exc) {
            throw new UncheckedIOException(exc);
        }
    }
}
