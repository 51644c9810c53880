package unnamed;

/**
 * Adds no members of its own; it only extends Extension36.
 */
public interface Extension35 extends Extension36
{
}
