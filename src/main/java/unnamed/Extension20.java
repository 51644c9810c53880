package unnamed;

/**
 * Adds no members of its own; it only extends Extension21.
 */
public interface Extension20 extends Extension21
{
}
