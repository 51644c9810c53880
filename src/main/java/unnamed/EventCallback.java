package unnamed;

/**
 * A handler of events that forwards them to its owner.
 */
public interface EventCallback extends EventHandler {
}
