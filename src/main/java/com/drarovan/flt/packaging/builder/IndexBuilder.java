/*
 * Writes a tab-separated listing of a zip archive, one line per file entry in archive order: its
 * name and the number of bytes read from it after decompression. One shared instance does the work
 * and keeps no state between calls.
 */
package com.drarovan.flt.packaging.builder;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.CacheFile;

/**
 * Writes the index of a package archive: each file's path and size, one a line.
 */
public final class IndexBuilder {
    private static final IndexBuilder instance = new IndexBuilder();

    public static IndexBuilder getInstance() {
        return instance;
    }

    private IndexBuilder() {
    }

    public void build(final CacheFile archive, final CacheFile index)
        throws IOException
    {
        try (ZipInputStream zip = new ZipInputStream(archive.openStream());
            Writer writer = new OutputStreamWriter(index.newOutputStream(), StandardCharsets.UTF_8)) {
            final byte[] buffer = new byte[8192];
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // Directory entries get no line.
                if (entry.isDirectory()) {
                    continue;
                }
                long size = 0L;
                // The size comes from reading the entry to its end, because ZipEntry can report -1
                // for a streamed entry before it is read.
                for (int count = zip.read(buffer); count >= 0; count = zip.read(buffer)) {
                    size += count;
                }
                writer.write(entry.getName() + "\t" + size + "\n");
            }
        }
    }
}
