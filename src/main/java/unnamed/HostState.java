package unnamed;

/**
 * The state of the engine host: whether it runs. A host that cannot report changes is not
 * observable.
 */
public interface HostState extends Listenable {
}
