package unnamed;

/**
 * A view of an object through its type.
 */
public interface TypedView
{
}
