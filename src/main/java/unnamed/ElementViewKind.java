package unnamed;

/**
 * Type of the element views.
 */
public class ElementViewKind extends Device2 {


    protected ElementViewKind(String name, int id) {
        super(name, id);
    }
}
