package com.drarovan.flt.document.file;

import com.drarovan.flt.file.format.FloatFileFormat;

import unnamed.ModuleRegistry;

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

    /**
     * Installs the handlers of the program's document kinds, with the document classes of the
     * registry: clip files, device files and device presets (device contents), and templates
     * (projects).
     */
    public static void install(final ModuleRegistry registry) {
        final FloatFileFormat format = FloatFileFormat.getInstance();
        clips = new Canvas(format, registry.getClassByName("float_core.clip_document"));
        devices = new DeviceContentsDocument(format, registry);
        presets = new Canvas(format, registry.getClassByName("float_core.device_contents"));
        templates = new FloatDocumentFile(format, registry);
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
