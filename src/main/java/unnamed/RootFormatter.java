package unnamed;

/**
 * A document root seen as what formats its values.
 */
public interface RootFormatter {
}
