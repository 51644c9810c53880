package com.drarovan.flt.packaging.manager;

import java.io.File;

import unnamed.Assert;

/**
 * Prepares package handling for an application: the default folder packages are installed into
 * exists from then on. It runs before the preferences load, so the folder they may name instead
 * is left to the package manager.
 */
public final class PackageSetup {

    private static boolean installed;

    private PackageSetup() {
    }

    public static void install(com.drarovan.flt.app.FloatMainApplication application) {
        assert Assert.check(!installed);
        installed = true;
        final File folder = application.getDefaultInstalledPackagesDirectory();
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Assert.log.warn("Could not create the package folder " + folder);
        }
    }
}
