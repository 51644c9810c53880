package unnamed;

/**
 * A change of a state that tracks follow, such as monitoring or suspension.
 */
public interface StateEvent
{
}
