package unnamed;

/**
 * Adds no members of its own; it only extends ExtensionBase.
 */
public interface Extension05 extends ExtensionBase
{
}
