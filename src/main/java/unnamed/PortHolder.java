package unnamed;

/**
 * Something that exposes ports of its own.
 */
public interface PortHolder
{
}
