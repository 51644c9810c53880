package unnamed;

/**
 * Adds no members of its own; it only extends ModuleExtension.
 */
public interface Extension40 extends ModuleExtension
{
}
