/*
 * Opens a package archive as a zip and reads its manifest entry. The first "source=" line is
 * turned into the package's PackageId. Every failure along the way, including a source that cannot
 * be parsed or converted, reaches the caller as an IOException.
 */
package com.drarovan.flt.packaging.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A package archive: a zip file whose package.info names the package's source, its id and
 * version, as the package manifest writes it.
 */
public final class PackageFile {

    private final File file;
    private final PackageId id;

    private PackageFile(File file, PackageId id) {
        this.file = file;
        this.id = id;
    }

    public static PackageFile open(File file) throws PackageException, IOException {
        try (ZipFile zip = new ZipFile(file)) {
            final ZipEntry entry = zip.getEntry(PackageManifest.FILE_NAME);
            if (entry == null) {
                // An archive without a manifest entry cannot be identified.
                throw new IOException("No " + PackageManifest.FILE_NAME + " in " + file);
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(zip.getInputStream(entry), StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    // Only the first source line counts. Returning from inside both try blocks
                    // closes the reader and the zip.
                    if (line.startsWith("source=")) {
                        final Source source;
                        try {
                            source = Source.parse(line.substring("source=".length()));
                        } catch (InvalidInfoFileException e) {
                            // The parse failure is rethrown as an IOException that keeps its
                            // message and cause.
                            throw new IOException(e.getMessage(), e);
                        }
                        return new PackageFile(file, toId(source));
                    }
                }
            }
        }
        // Reached when the manifest was read to its end without a source line.
        throw new IOException("No package source in " + file);
    }

    private static PackageId toId(Source source) throws IOException {
        try {
            // Fails unless the source id has the form "vendor/name" and the version makes a valid
            // PackageId. Any failure is rethrown as an IOException.
            return PackageId.of(source);
        } catch (Exception e) {
            throw new IOException("Invalid package source " + source.getId(), e);
        }
    }

    public PackageId getId() {
        return id;
    }
}
