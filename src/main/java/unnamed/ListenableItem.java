package unnamed;

/**
 * TODO
 */
public interface ListenableItem {
}
