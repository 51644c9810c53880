package unnamed;

/**
 * An item of a spec.
 */
public interface SpecItem {
}
