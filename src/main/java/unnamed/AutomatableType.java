package unnamed;

/**
 * Marks the type descriptor of the dual devices.
 */
public interface AutomatableType
{
}
