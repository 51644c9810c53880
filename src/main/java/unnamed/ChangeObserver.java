package unnamed;

/**
 * TODO
 */
public interface ChangeObserver {
}
