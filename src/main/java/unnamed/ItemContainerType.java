package unnamed;

/**
 * Type descriptor of the item containers: it turns a container's context into the node the
 * container stands for.
 */
public class ItemContainerType extends Device2<Object> {

    public static final ItemContainerType instance = new ItemContainerType("item_container", 0);

    protected ItemContainerType(final String name, final int id) {
        super(name, id);
    }

    /** The node registered for the context (the context itself when none is). */
    public Object toNode(final com.drarovan.ramona.core.Context2 context) {
        return resolve(context);
    }
}
