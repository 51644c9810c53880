package com.drarovan.flt.library.metadata.master;

import unnamed.ModuleRegistry;

/**
 * Holds the registry of the library's module metadata, once the application has set it up.
 */
public final class MetadataRegistry {

    private static ModuleRegistry registry;

    private MetadataRegistry() {
    }

    public static synchronized void register(ModuleRegistry moduleRegistry) {
        registry = moduleRegistry;
    }

    public static synchronized ModuleRegistry getRegistry() {
        return registry;
    }
}
