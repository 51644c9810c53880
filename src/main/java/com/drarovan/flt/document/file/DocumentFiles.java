package com.drarovan.flt.document.file;

/**
 * The handlers of the program's kinds of document files, as installed at start-up.
 */
public final class DocumentFiles {
    private static Canvas clips;
    private static Canvas devices;
    private static Canvas presets;
    private static Canvas templates;

    private DocumentFiles() {
    }

    public static void install(final Canvas clipFiles, final Canvas deviceFiles, final Canvas presetFiles,
        final Canvas templateFiles)
    {
        clips = clipFiles;
        devices = deviceFiles;
        presets = presetFiles;
        templates = templateFiles;
    }

    public static Canvas clips() {
        return clips;
    }

    public static Canvas devices() {
        return devices;
    }

    public static Canvas presets() {
        return presets;
    }

    public static Canvas templates() {
        return templates;
    }
}
