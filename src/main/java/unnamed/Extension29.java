package unnamed;

/**
 * Adds no members of its own; it only extends Extension30.
 */
public interface Extension29 extends Extension30
{
}
