package unnamed;

/**
 * The type of an element of a value.
 */
public interface ValueElementType
{
}
