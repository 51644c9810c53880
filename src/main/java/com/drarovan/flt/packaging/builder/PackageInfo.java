/*
 * Holds the eleven values a package author gives for a package being built. The constructor takes
 * them all at once and each getter hands one back unchanged. No field can change after
 * construction, and nothing checks or normalizes the values, so a null or empty argument comes
 * back from its getter exactly as it went in.
 */
package com.drarovan.flt.packaging.builder;

import unnamed.PackageAttribute;

/**
 * The description of a package being built, as its author gives it.
 */
public class PackageInfo {
    private final String id;
    private final String version;
    private final String name;
    private final String author;
    private final String creator;
    private final String description;
    private final String category;
    private final String website;
    private final String requires;
    /**
     * Kept as PackageAttribute rather than String, the same type ContentPackage uses for its
     * minimum version and kind of content.
     */
    private final PackageAttribute minVersion;
    private final PackageAttribute content;

    /**
     * Arguments are stored in the order given. The first nine are all strings, so swapping two of
     * them still compiles.
     */
    public PackageInfo(final String id, final String version, final String name, final String author,
        final String creator, final String description, final String category, final String website,
        final String requires, final PackageAttribute minVersion, final PackageAttribute content)
    {
        this.id = id;
        this.version = version;
        this.name = name;
        this.author = author;
        this.creator = creator;
        this.description = description;
        this.category = category;
        this.website = website;
        this.requires = requires;
        this.minVersion = minVersion;
        this.content = content;
    }

    public String getId() {
        return this.id;
    }

    public String getVersion() {
        return this.version;
    }

    public String getName() {
        return this.name;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCreator() {
        return this.creator;
    }

    public String getDescription() {
        return this.description;
    }

    public String getCategory() {
        return this.category;
    }

    public String getWebsite() {
        return this.website;
    }

    public String getRequires() {
        return this.requires;
    }

    public PackageAttribute getMinVersion() {
        return this.minVersion;
    }

    public PackageAttribute getContent() {
        return this.content;
    }
}
