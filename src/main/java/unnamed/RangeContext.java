package unnamed;

/**
 * The ranges a timeline model's values are kept in.
 */
public interface RangeContext {
}
