package unnamed;

/**
 * Base of the listeners that are told of a change, each as one event.
 */
public interface ChangeNotifier extends EventListener {
}
