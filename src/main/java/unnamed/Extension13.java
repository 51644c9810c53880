package unnamed;

/**
 * Adds no members of its own; it only extends Extension14.
 */
public interface Extension13 extends Extension14
{
}
