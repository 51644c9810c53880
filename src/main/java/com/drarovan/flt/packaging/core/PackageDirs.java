package com.drarovan.flt.packaging.core;

import java.io.File;

import unnamed.TemplateFileKind;

/**
 * Finds the package folder a file lies in: a folder named with the template extension, such as
 * "Drums.bwtemplate", which holds the packaged project and its settings.
 */
public final class PackageDirs {

    private PackageDirs() {
    }

    /** The nearest folder above the file that is a package, or null when there is none. */
    public static File findPackageDir(File file) {
        final String suffix = "." + TemplateFileKind.getDefault().getExtension();
        for (File folder = file.getAbsoluteFile().getParentFile(); folder != null; folder = folder.getParentFile()) {
            if (folder.getName().endsWith(suffix)) {
                return folder;
            }
        }
        return null;
    }
}
