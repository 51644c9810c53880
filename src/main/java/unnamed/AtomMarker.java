package unnamed;

/**
 * Adds no members; any implementer is also an ImplementationMarker.
 */
public interface AtomMarker extends ImplementationMarker
{
}
