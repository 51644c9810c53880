package unnamed.facet;

/**
 * The type-level view of a typed element named Selection (AbstractTypedBase.getSelection): its type factory.
 * Not unnamed.Selection, which FC code uses in its own role.
 */
public interface Selection
{
}
