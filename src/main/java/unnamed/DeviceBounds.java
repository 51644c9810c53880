package unnamed;

/**
 * The type level of a device that bounds its views.
 */
public interface DeviceBounds
{
}
