package unnamed;

/**
 * Adds no members of its own; it only extends Extension45.
 */
public interface Extension44 extends Extension45
{
}
