package unnamed;

/**
 * Type of the context nodes.
 */
public class ContextNodeType extends Device2 {


    protected ContextNodeType(String name, int id) {
        super(name, id);
    }
}
