package unnamed;

/**
 * Type of the view bases.
 */
public interface ViewBaseType {
}
