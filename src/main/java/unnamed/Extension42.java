package unnamed;

/**
 * Adds no members of its own; it only extends Extension43.
 */
public interface Extension42 extends Extension43
{
}
