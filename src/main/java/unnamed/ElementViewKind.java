package unnamed;

/**
 * Type of the element views.
 */
public class ElementViewKind extends ItemKind {


    protected ElementViewKind(String name, int id) {
        super(name, id);
    }
}
