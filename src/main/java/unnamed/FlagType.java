package unnamed;

/**
 * Marks a type descriptor of the typed views.
 */
public interface FlagType {
}
