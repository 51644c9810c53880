package unnamed;

/**
 * The id a selector is known by, nested under a parent id.
 */
public class SelectionId extends SelectionKind {

    public SelectionId(String name, SelectionId parent) {
        super(name, parent);
    }
}
