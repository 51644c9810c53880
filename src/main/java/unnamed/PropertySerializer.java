package unnamed;

/**
 * Writes and reads the properties of a browsing state.
 */
public interface PropertySerializer
{
}
