package unnamed;

/**
 * Adds no members of its own; it only extends Extension49.
 */
public interface Extension48 extends Extension49
{
}
