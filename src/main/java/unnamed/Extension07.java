package unnamed;

/**
 * Adds no members of its own; it only extends Extension08.
 */
public interface Extension07 extends Extension08
{
}
