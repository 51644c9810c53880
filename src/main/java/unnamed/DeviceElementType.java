package unnamed;

/**
 * Marks the type descriptor of the effects.
 */
public interface DeviceElementType
{
}
