package unnamed;

/**
 * The file type of multi-samples in the DM3 format; there is one instance.
 */
public final class Dm3FileType extends FileType2 {

    private static final Dm3FileType INSTANCE = new Dm3FileType();

    public static Dm3FileType instance() {
        return INSTANCE;
    }

    private Dm3FileType() {
    }

    @Override
    public String[] getExtensions() {
        return new String[] { "dm3" };
    }

    @Override
    public String getDisplayName() {
        return "DM3 Multi-Sample";
    }
}
