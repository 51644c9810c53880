package unnamed;

/**
 * The file type of multi-samples in the DM2 format; there is one instance.
 */
public final class Dm2FileType extends FileType2 {

    private static final Dm2FileType INSTANCE = new Dm2FileType();

    public static Dm2FileType instance() {
        return INSTANCE;
    }

    private Dm2FileType() {
    }

    @Override
    public String[] getExtensions() {
        return new String[] { "dm2" };
    }

    @Override
    public String getDisplayName() {
        return "DM2 Multi-Sample";
    }
}
