package unnamed;

/**
 * The file type of Text files; there is one instance.
 */
public final class TextFileType extends FileType2 {

    private static final TextFileType INSTANCE = new TextFileType();

    public static TextFileType getInstance() {
        return INSTANCE;
    }

    private TextFileType() {
    }

    @Override
    public String[] getExtensions() {
        return new String[] { "txt" };
    }

    @Override
    public String getDisplayName() {
        return "Text";
    }
}
