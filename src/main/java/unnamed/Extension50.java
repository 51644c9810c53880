package unnamed;

/**
 * Adds no members of its own; it only extends Extension51.
 */
public interface Extension50 extends Extension51
{
}
