package com.drarovan.flt.packaging.core;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.FilePath;

/**
 * A repository's index: the ids of its available packages, one "vendor/name/version" a line.
 */
public final class PackageIndex {

    private PackageIndex() {
    }

    /** Adds the index's packages to the list; a missing index adds none. */
    public static void read(FilePath file, ArrayList packages) throws IOException, InvalidPackageIdException {
        if (!file.exists()) {
            return;
        }
        for (String line : Files.readAllLines(file.toFile().toPath(), StandardCharsets.UTF_8)) {
            if (!line.isBlank()) {
                packages.add(new AvailablePackage(PackageId.parse(line.trim())));
            }
        }
    }

    public static AvailablePackage find(ArrayList packages, PackageId id) {
        for (Object p : packages) {
            if (((AvailablePackage) p).getId().equals(id)) {
                return (AvailablePackage) p;
            }
        }
        return null;
    }

    public static void write(FilePath file, Collection packages) throws IOException {
        final List<String> lines = new ArrayList<>();
        for (Object p : packages) {
            lines.add(((AvailablePackage) p).getId().toString());
        }
        Files.write(file.toFile().toPath(), lines, StandardCharsets.UTF_8);
    }
}
