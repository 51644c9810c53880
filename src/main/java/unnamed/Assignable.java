package unnamed;

/**
 * A parameter that can be assigned to a slot.
 */
public interface Assignable
{
}
