package unnamed;

/**
 * The metadata vocabulary shared by the whole library: its categories and creators.
 */
public final class MasterMetadata implements Metadata {

    private static final CategoryList categories = new CategoryList();
    private static final CreatorList creators = new CreatorList();

    private MasterMetadata() {
    }

    public static CategoryList getCategories() {
        return categories;
    }

    public static CreatorList getCreators() {
        return creators;
    }
}
