package unnamed;

/**
 * Adds no members of its own; it only extends Extension19.
 */
public interface Extension18 extends Extension19
{
}
