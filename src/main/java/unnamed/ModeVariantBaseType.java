package unnamed;

/**
 * The type of the browser's mode variants.
 */
public abstract class ModeVariantBaseType extends ResultBase
    implements DirectoryFolderResult, LayoutType, PageHandle, MarkerType {

    protected ModeVariantBaseType(final String name, final int id) {
        super(name, id);
    }
}
