package unnamed;

/**
 * A processing node of the core model: a component that is the source of a parameter's value,
 * with content ports of its own. Seen at the core level it is a com.drarovan.ramona.core.CoreNode.
 */
public abstract class CoreNode extends SourceAlt implements com.drarovan.ramona.core.CoreNode
{
	protected CoreNode()
	{
	}

	/** Registers the node's content ports; run while the node is built. */
	protected abstract void configure();

	/** Whether the node's content is raw, not packaged. */
	public abstract boolean isRaw();

	/** The content port of the node for the content type. */
	public abstract Content createPortFor(ContentType type);

	/** The listener that follows the project for this node. */
	public abstract ProjectListener getListener(ProjectManager projectContext);

	/** The path of the node's icon. */
	public abstract String getIconPath();
}
