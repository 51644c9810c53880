package unnamed;

/**
 * Adds no members of its own; it only extends Extension03.
 */
public interface Extension02 extends Extension03
{
}
