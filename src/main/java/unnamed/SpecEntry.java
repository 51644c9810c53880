package unnamed;

/**
 * An entry of a spec.
 */
public interface SpecEntry {
}
