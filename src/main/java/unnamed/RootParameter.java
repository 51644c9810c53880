package unnamed;

/**
 * A document root seen as a parameter.
 */
public interface RootParameter {
}
