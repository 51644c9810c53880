package unnamed;

/**
 * Adds no members of its own; it only extends Extension47.
 */
public interface Extension46 extends Extension47
{
}
