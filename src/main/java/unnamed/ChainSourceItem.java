package unnamed;

/**
 * An item of a chain note source.
 */
public interface ChainSourceItem
{
}
