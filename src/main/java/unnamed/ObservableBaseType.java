package unnamed;

/**
 * The type of an observable value. It adds no members of its own.
 */
public interface ObservableBaseType {
}
