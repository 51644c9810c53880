package unnamed;

/**
 * Adds no members of its own; it only extends Extension34.
 */
public interface Extension33 extends Extension34
{
}
