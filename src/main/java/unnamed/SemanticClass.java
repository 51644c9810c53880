package unnamed;

/**
 * Type of the semantic classes; DEFAULT_CATEGORY is its singleton.
 */
public class SemanticClass extends Device2 {

    public static final SemanticClass INSTANCE = new SemanticClass("semantic_class", 0);
    public static final SemanticClass DEFAULT_CATEGORY = INSTANCE;

    protected SemanticClass(String name, int id) {
        super(name, id);
    }
}
