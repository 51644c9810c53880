package unnamed;

import java.io.FileFilter;

/**
 * The file type of templates.
 */
public final class TemplateFileType extends FileType2 {
    /** The extension of template files. */
    public static final String EXTENSION = "bwtemplate";

    private static final TemplateFileType INSTANCE = new TemplateFileType();

    private TemplateFileType() {
    }

    public static TemplateFileType getInstance() {
        return INSTANCE;
    }

    @Override
    public String[] getExtensions() {
        return new String[] {EXTENSION};
    }

    /** Accepts folders and template files. */
    public static FileFilter getFilter() {
        return file -> file.isDirectory() || file.getName().endsWith("." + EXTENSION);
    }
}
