package unnamed;

/**
 * Marks a model object that holds layers of devices.
 */
public interface LayeredObject
{
}
