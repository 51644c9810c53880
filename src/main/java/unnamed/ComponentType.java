package unnamed;

/**
 * Type descriptor of the components: the nodes that are shown and edited as parts of a view.
 */
public class ComponentType extends ComponentContext {

    public static final ComponentType INSTANCE = new ComponentType("component", 0);

    protected ComponentType(String name, int id) {
        super(name, id);
    }
}
