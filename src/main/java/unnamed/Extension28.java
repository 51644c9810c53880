package unnamed;

/**
 * Adds no members of its own; it only extends ModuleExtension.
 */
public interface Extension28 extends ModuleExtension
{
}
