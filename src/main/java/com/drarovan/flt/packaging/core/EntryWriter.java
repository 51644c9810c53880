/*
 * Packs only the direct children of a folder into one zip. Subfolders are added whole and files
 * one by one, each under its own name, and the archive is written to the target only after every
 * child has been added.
 */
package com.drarovan.flt.packaging.core;

import java.io.IOException;
import java.util.List;

import unnamed.AttachedResources;
import unnamed.CacheFile;

/**
 * Packs the contents of a folder into one zip file.
 */
public final class EntryWriter {

    private EntryWriter() {
    }

    public static void pack(final CacheFile folder, final CacheFile target)
        throws IOException
    {
        final AttachedResources archive = new AttachedResources();
        final List<CacheFile> entries = folder.listFiles();
        for (int i = 0; i < entries.size(); i++) {
            final CacheFile entry = entries.get(i);
            // Each entry is named by its own name alone, so the packed folder's name does not
            // appear in any path inside the zip.
            if (entry.isDirectory()) {
                archive.addDirectory(entry, entry.getName());
            } else {
                archive.addFile(entry.getName(), entry);
            }
        }
        archive.writeTo(target);
    }
}
