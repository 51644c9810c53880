package unnamed.facet;

/**
 * The type-level view of a typed element named Padding (AbstractTypedBase.getPadding): its type factory.
 * Not unnamed.Padding, which FC code uses in its own role.
 */
public interface Padding
{
}
