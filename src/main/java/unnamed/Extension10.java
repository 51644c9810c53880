package unnamed;

/**
 * Adds no members of its own; it only extends SlotExtension.
 */
public interface Extension10 extends SlotExtension
{
}
