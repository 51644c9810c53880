package unnamed;

/**
 * How files are imported into a project: whether they are copied into the project's folder.
 */
public class ImportOptions {

    private final boolean copyFiles;

    public ImportOptions(boolean copyFiles) {
        this.copyFiles = copyFiles;
    }

    public boolean isCopyFiles() {
        return copyFiles;
    }
}
