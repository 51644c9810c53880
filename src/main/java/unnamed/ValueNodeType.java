package unnamed;

/**
 * The type of a node that holds a value.
 */
public interface ValueNodeType
{
}
