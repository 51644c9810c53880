package unnamed;

/**
 * The status of a view model.
 */
public interface ViewStatus {
}
