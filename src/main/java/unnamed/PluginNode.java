package unnamed;

/**
 * A plug-in node: the object whose type is PluginNodeType.
 */
public abstract class PluginNode extends AbstractPluginBase implements com.drarovan.ramona.core.ModelElement {

    protected PluginNode() {
    }
}
