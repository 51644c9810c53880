package unnamed;

/**
 * The type of file items, as the properties that refer to a file item name it.
 */
public final class FileItemType {

    public static final FileItemType INSTANCE = new FileItemType();

    private FileItemType() {
    }

    /** The class of the objects of this type. */
    public Class getObjectClass() {
        return FileItem.class;
    }
}
