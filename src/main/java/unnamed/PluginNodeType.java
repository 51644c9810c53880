package unnamed;

/**
 * Type descriptor of the plug-in nodes; every plug-in node finds its type through INSTANCE.
 */
public class PluginNodeType extends NodeType implements unnamed.descriptor.TypeInfo {

    public static final PluginNodeType INSTANCE = new PluginNodeType("plugin_node", 0);

    protected PluginNodeType(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return PluginNode.class;
    }
}
