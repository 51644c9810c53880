package unnamed;

/**
 * Adds no members of its own; it only extends Extension26.
 */
public interface Extension24 extends Extension26
{
}
