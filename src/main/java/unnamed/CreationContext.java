package unnamed;

/**
 * The context a device or session source is created in.
 */
public interface CreationContext
{
}
