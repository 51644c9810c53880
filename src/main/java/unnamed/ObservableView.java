package unnamed;

/**
 * A view whose value listeners can watch.
 */
public interface ObservableView extends Listenable {
}
