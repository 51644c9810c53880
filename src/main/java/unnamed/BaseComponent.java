package unnamed;

/**
 * Base of the generated component classes: an indexed, attachable model node. Each subclass
 * pairs with the interface of its accessors and the type descriptor that describes it.
 */
public abstract class BaseComponent extends AbstractIndexedNode
{
	protected BaseComponent()
	{
	}
}
