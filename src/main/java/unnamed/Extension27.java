package unnamed;

/**
 * Adds no members of its own; it only extends Extension28.
 */
public interface Extension27 extends Extension28
{
}
