package unnamed;

/**
 * Base of observers of model objects.
 */
public interface ModelObserver {
}
