package unnamed;

/**
 * Type of the focus kinds.
 */
public interface FocusKindType {
}
