package unnamed;

/**
 * A parameter that a browsing state can be pointed at.
 */
public interface AssignableParameter
{
}
