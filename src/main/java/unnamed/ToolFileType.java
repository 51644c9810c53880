package unnamed;

/**
 * The file type of Tool files; there is one instance.
 */
public final class ToolFileType extends FileType2 {

    private static final ToolFileType INSTANCE = new ToolFileType();

    public static ToolFileType getInstance() {
        return INSTANCE;
    }

    private ToolFileType() {
    }

    @Override
    public String[] getExtensions() {
        return new String[] { "bwtool" };
    }

    @Override
    public String getDisplayName() {
        return "Tool";
    }
}
