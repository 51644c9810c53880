package unnamed;

/**
 * Type of the component nodes.
 */
public class ComponentNodeType extends AudioFileBase implements ModelType {

    public static final ComponentNodeType INSTANCE = new ComponentNodeType("component_node_type", 0);

    protected ComponentNodeType(String name, int id) {
        super(name, id);
    }

    // Key, by name, of the property that references name.
    public Object getChangeEventType() {
        return "change_event";
    }
}
