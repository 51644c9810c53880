package unnamed;

/**
 * The file type of Multi-Sample files; there is one instance.
 */
public final class SampleFileType extends FileType2 {

    private static final SampleFileType INSTANCE = new SampleFileType();

    public static SampleFileType getInstance() {
        return INSTANCE;
    }

    private SampleFileType() {
    }

    @Override
    public String[] getExtensions() {
        return new String[] { "multisample" };
    }

    @Override
    public String getDisplayName() {
        return "Multi-Sample";
    }
}
