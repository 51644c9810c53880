package unnamed;

/**
 * TODO
 */
public interface ValueListenerBase {
}
