/*
 * A subclass of CheckedDescriptorBase whose one shared instance carries the name
 * checked_node_descriptor and id 0.
 */
package unnamed;

/**
 * Type of the checked nodes.
 */
public class CheckedNodeDescriptor extends unnamed.CheckedDescriptorBase {

    public static final CheckedNodeDescriptor INSTANCE = new CheckedNodeDescriptor("checked_node_descriptor", 0);

    protected CheckedNodeDescriptor(String name, int id) {
        super(name, id);
    }
}
