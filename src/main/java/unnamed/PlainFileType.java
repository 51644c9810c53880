package unnamed;

/**
 * The file type of Plain File files; there is one instance.
 */
public final class PlainFileType extends FileType2 {

    private static final PlainFileType INSTANCE = new PlainFileType();

    public static PlainFileType getInstance() {
        return INSTANCE;
    }

    private PlainFileType() {
    }

    @Override
    public String[] getExtensions() {
        return new String[0];
    }

    @Override
    public String getDisplayName() {
        return "Plain File";
    }
}
