package com.drarovan.flt.packaging.core;

/**
 * Names of the files that hold a package.
 */
public final class PackageFiles {

    private PackageFiles() {
    }

    /** The package's base name, "vendor - name", with characters unsafe in file names replaced. */
    public static String getBaseName(PackageId id) {
        return (id.getVendor() + " - " + id.getName()).replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    /** The archive of one version, a package file, for example "Acme - Drums-3.bwpackage". */
    public static String getArchiveName(PackageId id) {
        return getBaseName(id) + "-" + id.getVersion() + ".bwpackage";
    }
}
