package unnamed;

/**
 * Marker type; adds nothing to Value.
 */
public interface ValueHolder extends Value
{
}
