package unnamed;

/**
 * An object that implements one of the model's kinds.
 */
public interface ImplementationMarker
{
}
