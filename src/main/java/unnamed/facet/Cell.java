package unnamed.facet;

/**
 * The type-level view of a typed element named Cell (AbstractTypedBase.getCell): its type factory.
 * Not unnamed.Cell, which FC code uses in its own role.
 */
public interface Cell
{
}
