package unnamed;

/**
 * Adds no members of its own; it only extends Extension17.
 */
public interface Extension16 extends Extension17
{
}
