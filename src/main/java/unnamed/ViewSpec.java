package unnamed;

/**
 * The specification a view is built from.
 */
public interface ViewSpec extends WindowSource {
}
