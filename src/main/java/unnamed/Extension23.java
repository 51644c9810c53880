package unnamed;

/**
 * Adds no members of its own; it only extends Extension56.
 */
public interface Extension23 extends Extension56
{
}
