package com.drarovan.flt.packaging.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.CacheFile;
import unnamed.FilePath;

/**
 * A repository's index: its available packages, one entry a line as {@link Mask} writes it (and the
 * package writer keeps it); a package's id is that of its source.
 */
public final class PackageIndex {

    private PackageIndex() {
    }

    /** Adds the index's packages to the list; a missing index adds none. */
    public static void read(FilePath file, ArrayList packages)
        throws IOException, InvalidInfoFileException, InvalidPackageIdException
    {
        if (!file.exists()) {
            return;
        }
        final List entries = new ArrayList();
        InfoFiles.load(CacheFile.fromFile(file.toFile()), entries);
        for (Object entry : entries) {
            packages.add(new AvailablePackage(PackageId.of(((Mask) entry).getSource()), (Mask) entry));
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
        final List entries = new ArrayList();
        for (Object p : packages) {
            entries.add(((AvailablePackage) p).getEntry());
        }
        InfoFiles.save(CacheFile.fromFile(file.toFile()), entries);
    }
}
