package unnamed;

/**
 * A plug-in node: the object whose type is PluginNodeType.
 */
public abstract class PluginNode extends AbstractPluginBase {

    protected PluginNode() {
    }
}
