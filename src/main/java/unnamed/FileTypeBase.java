package unnamed;

/**
 * A file type known by its extensions and mime types.
 */
public abstract class FileTypeBase {

    protected FileTypeBase() {
    }

    public abstract String[] getExtensions();

    public abstract String[] getMimeTypes();

    public abstract String getDescription();
}
