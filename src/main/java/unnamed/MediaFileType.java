package unnamed;

/**
 * The file type of Media files; there is one instance.
 */
public final class MediaFileType extends FileType2 {

    private static final MediaFileType INSTANCE = new MediaFileType();

    public static MediaFileType getInstance() {
        return INSTANCE;
    }

    private MediaFileType() {
    }

    @Override
    public String[] getExtensions() {
        return new String[0];
    }

    @Override
    public String getDisplayName() {
        return "Media";
    }
}
