package unnamed;

/**
 * Adds no members of its own; it only extends Extension12.
 */
public interface Extension11 extends Extension12
{
}
