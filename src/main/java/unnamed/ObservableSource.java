package unnamed;

/**
 * A source of values that can be observed.
 */
public interface ObservableSource {
}
