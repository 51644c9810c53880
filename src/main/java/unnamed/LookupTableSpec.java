package unnamed;

/**
 * TODO
 */
public interface LookupTableSpec {
}
