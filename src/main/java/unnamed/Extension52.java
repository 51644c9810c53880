package unnamed;

/**
 * Adds no members of its own; it only extends Extension53.
 */
public interface Extension52 extends Extension53
{
}
