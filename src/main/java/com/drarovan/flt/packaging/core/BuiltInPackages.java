package com.drarovan.flt.packaging.core;

import java.util.UUID;

/**
 * The devices built into the program: their files lie in the factory library, at the paths the
 * {@link CoreDeviceRegistry} registers for their ids.
 */
public final class BuiltInPackages {

    private BuiltInPackages() {
    }

    /** Whether the id is that of a built-in device. */
    public static boolean contains(UUID uuid) {
        return CoreDeviceRegistry.isRegistered(uuid);
    }
}
