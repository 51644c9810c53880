package unnamed;

/**
 * A setting that a view binds to and sets.
 */
public interface Setting extends Listenable {
}
