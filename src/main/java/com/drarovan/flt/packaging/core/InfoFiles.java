/*
 * Reads a repository's package list into a caller's list, writes a collection of entries back out,
 * and looks an entry up by its source. load appends to the given list and never clears it. Both
 * reading and writing use UTF-8 with one entry per line.
 */
package com.drarovan.flt.packaging.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.CacheFile;

/**
 * Reads and writes a repository's package list, one entry a line.
 */
public final class InfoFiles {

    private InfoFiles() {
    }

    public static void load(final CacheFile file, final List entries)
        throws InvalidInfoFileException, IOException
    {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(file.openStream(), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Lines that are blank or only whitespace are skipped. A malformed line throws and
                // ends the load, but the entries read before it stay in the list.
                if (!line.trim().isEmpty()) {
                    entries.add(Mask.read(line));
                }
            }
        }
    }

    public static void save(final CacheFile file, final Collection entries)
        throws IOException
    {
        try (Writer writer = new OutputStreamWriter(file.newOutputStream(), StandardCharsets.UTF_8)) {
            for (final Iterator i = entries.iterator(); i.hasNext();) {
                // Every element must be a Mask, or the cast fails. Each entry is written by its
                // own write method, so a ContentPackage keeps its extra fields.
                writer.write(((Mask) i.next()).write());
                writer.write('\n');
            }
        }
    }

    /**
     * The entry of the source, or null.
     */
    public static Object find(final List entries, final Source source) {
        // Searches in list order, so the first entry whose source equals the given one wins. The
        // return type is Object, so callers must cast the result.
        for (final Iterator i = entries.iterator(); i.hasNext();) {
            final Mask entry = (Mask) i.next();
            if (entry.getSource().equals(source)) {
                return entry;
            }
        }
        return null;
    }
}
