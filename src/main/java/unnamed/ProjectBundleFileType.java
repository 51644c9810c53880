package unnamed;

/**
 * The file type of project bundles, a project with the files it uses; there is one instance.
 */
public final class ProjectBundleFileType extends FileType2 {

    private static final ProjectBundleFileType INSTANCE = new ProjectBundleFileType();

    public static ProjectBundleFileType getInstance() {
        return INSTANCE;
    }

    private ProjectBundleFileType() {
    }

    @Override
    public String[] getExtensions() {
        return new String[] { "bwbundle" };
    }

    @Override
    public String getDisplayName() {
        return "Project Bundle";
    }
}
