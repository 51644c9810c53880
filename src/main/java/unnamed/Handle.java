package unnamed;

/**
 * A handle to an object of the model, such as a device target or a send.
 */
public interface Handle
{
}
