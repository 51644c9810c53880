package unnamed;

/**
 * The object a control shows its state for, as a value: controls take it with setSource and
 * follow it; null shows none.
 */
public interface ObjectSource extends Listenable {
}
