package com.drarovan.flt.packaging.core;

import java.util.Map;

/**
 * A project to open from a package: the id its document object gets and its metadata.
 */
public class ProjectFile {
    private final Object objectId;
    private final Map metadata;

    public ProjectFile(final Object objectId, final Map metadata) {
        this.objectId = objectId;
        this.metadata = metadata;
    }

    public Object getObjectId() {
        return this.objectId;
    }

    public Map getMetadata() {
        return this.metadata;
    }
}
