package unnamed;

/**
 * Adds no members of its own; it only extends Extension10.
 */
public interface Extension09 extends Extension10
{
}
