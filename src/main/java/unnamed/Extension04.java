package unnamed;

/**
 * Adds no members of its own; it only extends Extension05.
 */
public interface Extension04 extends Extension05
{
}
