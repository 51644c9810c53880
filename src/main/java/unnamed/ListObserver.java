package unnamed;

/**
 * Observes a list of an object.
 */
public interface ListObserver
{
}
