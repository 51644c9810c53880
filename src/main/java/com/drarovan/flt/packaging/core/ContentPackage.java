/*
 * Extends a package list entry with a minimum program version, a kind of content and an archive
 * size, which write adds as three more tab-separated fields. Mask.read builds this class only for
 * a line tagged "content" that has at least nine fields.
 */
package com.drarovan.flt.packaging.core;

import unnamed.PackageAttribute;

/**
 * A package list entry for a package with content: also its minimum program version, its kind
 * of content and the size of its archive.
 */
public class ContentPackage extends Mask {
    private PackageAttribute minVersion;
    private PackageAttribute content;
    private long size;

    public ContentPackage(final Source source, final String id, final String version, final String author,
        final String requires, final PackageAttribute minVersion, final PackageAttribute content, final long size)
    {
        super(source, id, version, author, requires);
        this.minVersion = minVersion;
        this.content = content;
        this.size = size;
    }

    public PackageAttribute getMinVersion() {
        return this.minVersion;
    }

    public void setMinVersion(final PackageAttribute minVersion) {
        this.minVersion = minVersion;
    }

    public PackageAttribute getContent() {
        return this.content;
    }

    public void setContent(final PackageAttribute content) {
        this.content = content;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(final long size) {
        this.size = size;
    }

    @Override
    public String write() {
        // Takes the base line and cuts off as many leading characters as "info" has, which removes
        // its tag, then puts "content" in front. The three extra fields follow, giving nine fields
        // in all. A null attribute is written as an empty field, which Mask.read turns back into
        // null.
        return "content" + super.write().substring("info".length()) + "\t" + field(this.minVersion) + "\t"
            + field(this.content) + "\t" + this.size;
    }
}
