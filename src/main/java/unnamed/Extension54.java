package unnamed;

/**
 * Adds no members of its own; it only extends Extension55.
 */
public interface Extension54 extends Extension55
{
}
