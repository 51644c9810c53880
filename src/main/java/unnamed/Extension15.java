package unnamed;

/**
 * Adds no members of its own; it only extends RootExtension.
 */
public interface Extension15 extends RootExtension
{
}
