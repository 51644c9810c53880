package unnamed;

/**
 * The type of typed lists: it makes their copies.
 */
public class TypedListFactory extends ResultBase implements FolderCopyFactory, PageHandle, ShareableContext {

    public static final TypedListFactory INSTANCE = new TypedListFactory();

    private TypedListFactory() {
        super("typed_list", 0);
    }

    @Override
    protected Class instanceClass() {
        return TypedList.class;
    }
}
