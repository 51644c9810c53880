package unnamed;

/**
 * The file type of Binary File files; there is one instance.
 */
public final class BinaryFileType extends FileType2 {

    private static final BinaryFileType INSTANCE = new BinaryFileType();

    public static BinaryFileType getInstance() {
        return INSTANCE;
    }

    private BinaryFileType() {
    }

    @Override
    public String[] getExtensions() {
        return new String[] { "bin" };
    }

    @Override
    public String getDisplayName() {
        return "Binary File";
    }
}
