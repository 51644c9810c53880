package unnamed;

/**
 * Adds no members of its own; it only extends Extension57.
 */
public interface Extension56 extends Extension57
{
}
