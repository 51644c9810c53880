package unnamed;

/**
 * The view of an observable value through its owner.
 */
public interface OwnerView extends ValueHolder, ComponentElement, ValueNode
{
}
