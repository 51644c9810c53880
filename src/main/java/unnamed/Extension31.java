package unnamed;

/**
 * Adds no members of its own; it only extends Extension32.
 */
public interface Extension31 extends Extension32
{
}
