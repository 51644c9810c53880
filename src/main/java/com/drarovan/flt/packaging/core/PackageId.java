/*
 * Parses, compares and writes a package version id of the form "vendor/name/version". parse and
 * toString use the same slash-separated layout, and equals and hashCode use all three fields.
 */
package com.drarovan.flt.packaging.core;

/**
 * Names one version of a package: vendor, name and version, written "vendor/name/version".
 */
public final class PackageId {

    private final String vendor;
    private final String name;
    private final int version;

    public PackageId(String vendor, String name, int version) {
        this.vendor = vendor;
        this.name = name;
        this.version = version;
    }

    public static PackageId parse(String text) throws InvalidPackageIdException {
        // String.split drops trailing empty strings, so "acme/drums/" yields two parts and is
        // rejected. A text with four parts, such as "a/b/c/4", is rejected too.
        final String[] parts = text.split("/");
        try {
            if (parts.length == 3 && !parts[0].isEmpty() && !parts[1].isEmpty()) {
                // parseInt also accepts a sign, so "acme/drums/-1" parses with version -1.
                return new PackageId(parts[0], parts[1], Integer.parseInt(parts[2]));
            }
        } catch (NumberFormatException e) {
            // Falls through to the exception below.
        }
        // Both a wrong shape and a non-numeric version end here with the same message.
        throw new InvalidPackageIdException("Invalid package id " + text);
    }

    /** The id of the package version that a source builds; the source's id is "vendor/name". */
    public static PackageId of(Source source) throws InvalidPackageIdException {
        // For example, a source with id "acme/drums" and version 3 gives "acme/drums/3". An id
        // without a slash, or with a second one, fails.
        return parse(source.getId() + "/" + source.getVersion());
    }

    public String getVendor() {
        return vendor;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PackageId)) {
            return false;
        }
        final PackageId other = (PackageId) o;
        return vendor.equals(other.vendor) && name.equals(other.name) && version == other.version;
    }

    @Override
    public int hashCode() {
        return (vendor.hashCode() * 31 + name.hashCode()) * 31 + version;
    }

    @Override
    public String toString() {
        return vendor + "/" + name + "/" + version;
    }
}
