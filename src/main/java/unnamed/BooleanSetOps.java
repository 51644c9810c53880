package unnamed;

/**
 * Marks boolean collections that can be compared and combined as sets.
 */
public interface BooleanSetOps {
}
