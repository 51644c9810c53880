package unnamed.facet;

/**
 * The type-level view of a typed element named Bounds (AbstractTypedBase.getBounds): its type factory.
 * Not unnamed.Bounds, which FC code uses in its own role.
 */
public interface Bounds
{
}
