package unnamed;

/**
 * Type of the spec entries.
 */
public interface SpecEntryType {
}
