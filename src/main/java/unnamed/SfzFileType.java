package unnamed;

/**
 * The file type of SFZ multi-sample definitions; there is one instance.
 */
public final class SfzFileType extends FileType2 {

    private static final SfzFileType INSTANCE = new SfzFileType();

    public static SfzFileType instance() {
        return INSTANCE;
    }

    private SfzFileType() {
    }

    @Override
    public String[] getExtensions() {
        return new String[] { "sfz" };
    }

    @Override
    public String getDisplayName() {
        return "SFZ Multi-Sample";
    }
}
