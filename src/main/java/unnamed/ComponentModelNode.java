package unnamed;

/**
 * The model node that {@link ComponentNodeType} describes: copies of an AbstractComponentBase are made through the
 * type descriptor and come back as this node. (ComponentNode is the padded UI box; this is the model role.)
 */
public abstract class ComponentModelNode extends AbstractComponentBase {
	protected ComponentModelNode() {
	}
}
