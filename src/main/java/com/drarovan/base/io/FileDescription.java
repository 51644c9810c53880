package com.drarovan.base.io;

import unnamed.ResourceEntry;

/**
 * Describes a file or resource for the user: the resource it describes.
 */
public class FileDescription {

    private final ResourceEntry resource;

    protected FileDescription(final ResourceEntry resource) {
        this.resource = resource;
    }

    public static FileDescription forResource(final ResourceEntry resource) {
        return new FileDescription(resource);
    }

    public ResourceEntry getResource() {
        return resource;
    }
}
