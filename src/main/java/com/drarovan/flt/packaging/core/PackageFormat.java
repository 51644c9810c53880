package com.drarovan.flt.packaging.core;

import java.util.List;

import unnamed.FileType2;

/**
 * The file types of packages: package archives, with the .bwpackage extension, and the types of
 * the documents a package carries that the package builder and writer tell apart (templates,
 * devices and device presets).
 */
public final class PackageFormat {

    private PackageFormat() {
    }

    public static FileType2[] getFileTypes() {
        return new FileType2[] {Archive.INSTANCE, unnamed.TemplateFileType.getInstance(),
            unnamed.DeviceFileType.getInstance(), unnamed.DevicePresetFileType.getInstance()};
    }

    /** The file type of package archives. */
    public static final class Archive extends PackFileType {
        private static final String[] EXTENSIONS = new String[] {"bwpackage"};
        private static final String[] MIME_TYPES = new String[] {"application/drarovan-package"};
        static final Archive INSTANCE = new Archive();

        private Archive() {
        }

        @Override
        protected void addResourceKeys(List result) {
            result.add("drarovan-package");
            super.addResourceKeys(result);
        }

        @Override
        public String[] getExtensions() {
            return EXTENSIONS;
        }

        @Override
        public String[] getNames() {
            return MIME_TYPES;
        }

        @Override
        public String getDescription() {
            return "Package";
        }
    }
}
