/*
 * Reads a package folder's manifest, a file of key=value lines. Repeated "file=" lines are
 * collected, and every other key goes into a map. A source is required. With no files the result
 * is an InfoPackage; otherwise it is a Canvas listing ContentReferences built from that source.
 */
package com.drarovan.flt.packaging.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CacheFile;

/**
 * A built package read from its folder: a package with content when its manifest lists files,
 * else a package that only holds its info.
 */
public abstract class Font {
    private final Mask info;

    protected Font(final Mask info) {
        this.info = info;
    }

    public Mask getInfo() {
        return this.info;
    }

    public static Font load(final CacheFile packageFolder)
        throws InvalidInfoFileException, IOException
    {
        final Map fields = new HashMap();
        final List files = new ArrayList();
        try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(packageFolder.resolve(PackageManifest.FILE_NAME).openStream(), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // The line is split at its first '=', so a value may itself contain '='. Lines
                // without any '=' are skipped.
                final int mark = line.indexOf('=');
                if (mark < 0) {
                    continue;
                }
                // File lines may repeat, so they go to a list. For any other key that appears
                // twice, the later value replaces the earlier one.
                if (line.startsWith("file=")) {
                    files.add(line.substring(mark + 1));
                } else {
                    fields.put(line.substring(0, mark), line.substring(mark + 1));
                }
            }
        }
        // Only the source key is required; the creator and min_version keys may be missing.
        if (!fields.containsKey("source")) {
            throw new InvalidInfoFileException("Package manifest without source in " + packageFolder);
        }
        final Source source = Source.parse((String) fields.get("source"));
        final String creator = Mask.value((String) fields.get("creator"));
        // A package with no files becomes an info-only entry whose id and version come from the
        // source and whose requires is null.
        if (files.isEmpty()) {
            return new InfoPackage(new Mask(source, source.getId(), String.valueOf(source.getVersion()), creator, null));
        }
        final List references = new ArrayList();
        for (int i = 0; i < files.size(); i++) {
            // Each file entry is "TYPE;path" and only the first two parts are used. For example,
            // "SAMPLES;a;b.wav" gives the path "a".
            final String[] parts = ((String) files.get(i)).split(";", -1);
            try {
                references.add(new ContentReference(source, ContentType.valueOf(parts[0]), parts[1]));
            }
            catch (final RuntimeException exc) {
                throw new InvalidInfoFileException("Invalid file entry " + files.get(i));
            }
        }
        // The manifest holds no kind of content: the package writer takes it from the package's
        // info (updatePackageInfo).
        final ContentPackage entry = new ContentPackage(source, source.getId(), String.valueOf(source.getVersion()),
            creator, null, Mask.attribute(Mask.field(fields.get("min_version"))), null, 0L);
        return new Canvas(entry, packageFolder, references);
    }
}
