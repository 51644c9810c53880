package unnamed;

import java.io.FileFilter;

/**
 * The file type of Project files; there is one instance.
 */
public final class ProjectFileType extends FileType2 {

    private static final ProjectFileType INSTANCE = new ProjectFileType();

    public static ProjectFileType getInstance() {
        return INSTANCE;
    }

    private ProjectFileType() {
    }

    @Override
    public String[] getExtensions() {
        return new String[] { "bwproject" };
    }

    @Override
    public String getDisplayName() {
        return "Project";
    }

    /** Accepts folders and project files. */
    public static FileFilter getFilter() {
        return file -> file.isDirectory() || INSTANCE.matches(file.getName());
    }
}
