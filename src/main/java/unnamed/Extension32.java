package unnamed;

/**
 * Adds no members of its own; it only extends Paintable.
 */
public interface Extension32 extends Paintable
{
}
