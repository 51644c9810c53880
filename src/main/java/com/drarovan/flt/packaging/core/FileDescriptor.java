package com.drarovan.flt.packaging.core;

/**
 * The description of a packaged document file: its packaging label and the application name,
 * version and file format version that wrote it.
 */
public class FileDescriptor extends Descriptor {

    private final String applicationVersion;
    private final String applicationName;
    private final int formatVersion;

    public FileDescriptor(String label, String applicationVersion, String applicationName, int formatVersion) {
        super(label);
        this.applicationVersion = applicationVersion;
        this.applicationName = applicationName;
        this.formatVersion = formatVersion;
    }

    @Override
    public String toString() {
        return super.toString() + " (" + applicationName + " " + applicationVersion + ", format "
                + formatVersion + ")";
    }
}
