package com.drarovan.flt.packaging.manager;

import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.core.PackageWriter;

import java.io.File;

/**
 * Where the packages of a manager lie on disk: each version of a package in a folder
 * "vendor/name/version". It names the package a file is written into.
 */
public class PackageStore {

    private final PackageManager manager;

    PackageStore(PackageManager manager) {
        this.manager = manager;
    }

    /**
     * The package that the file lies in: the nearest folder "vendor/name/version" above it that
     * names a package the manager knows. Null when the file lies in no known package.
     */
    public PackageWriter createWriter(File file) {
        for (File dir = file.getAbsoluteFile().getParentFile(); dir != null; dir = dir.getParentFile()) {
            final File nameDir = dir.getParentFile();
            final File vendorDir = nameDir != null ? nameDir.getParentFile() : null;
            if (vendorDir == null) {
                break;
            }
            final PackageId id = parse(vendorDir.getName(), nameDir.getName(), dir.getName());
            if (id != null && manager.findPackage(id) != null) {
                return () -> id;
            }
        }
        return null;
    }

    private static PackageId parse(String vendor, String name, String version) {
        try {
            return new PackageId(vendor, name, Integer.parseInt(version));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
