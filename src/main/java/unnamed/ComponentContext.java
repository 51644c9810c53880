/*
 * Node type for component contexts, with one shared INSTANCE named "component_context" and id 0.
 */
package unnamed;

/**
 * Type of the component contexts.
 */
public class ComponentContext extends NodeType {

    public static final ComponentContext INSTANCE = new ComponentContext("component_context", 0);

    protected ComponentContext(String name, int id) {
        super(name, id);
    }
}
