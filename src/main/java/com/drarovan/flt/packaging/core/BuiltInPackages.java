package com.drarovan.flt.packaging.core;

import java.io.File;
import java.net.URI;
import java.util.UUID;

import unnamed.ResourceLocation;

/**
 * The devices built into the program: their files lie below the program's resource location, at
 * the paths the {@link CoreDeviceRegistry} registers for their ids.
 */
public final class BuiltInPackages {

    private BuiltInPackages() {
    }

    /** Whether the id is that of a built-in device. */
    public static boolean contains(UUID uuid) {
        return CoreDeviceRegistry.isRegistered(uuid);
    }

    /** The file of the built-in device below the resource location. */
    public static File getFile(UUID uuid, ResourceLocation location) {
        final String path = (String) CoreDeviceRegistry.devicePaths.get(uuid);
        final String root = location.toString();
        final File base = root.startsWith("file:") ? new File(URI.create(root)) : new File(root);
        return new File(base, path);
    }
}
