package unnamed;

/**
 * A view of a boolean value.
 */
public interface BooleanView
{
}
