package unnamed;

/**
 * Something a device can be saved as.
 */
public interface BaseTarget
{
}
