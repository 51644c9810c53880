package com.drarovan.base.extension.generator;

import java.io.File;

/**
 * Generates controller driver code from the driver templates; initialize tells it where the
 * templates are.
 */
public final class TemplateGenerator {

    private static File templatesDirectory;

    private TemplateGenerator() {
    }

    public static void initialize(File directory) {
        templatesDirectory = directory;
    }

    public static File getTemplatesDirectory() {
        return templatesDirectory;
    }
}
