package unnamed;

import java.io.FileFilter;

/**
 * The file type of templates.
 */
public final class TemplateFileType {
    /** The extension of template files. */
    public static final String EXTENSION = "template";

    private TemplateFileType() {
    }

    /** Accepts folders and template files. */
    public static FileFilter getFilter() {
        return file -> file.isDirectory() || file.getName().endsWith("." + EXTENSION);
    }
}
