package unnamed;

/**
 * A value seen as owned by the object that holds it.
 */
public interface OwnedValue {
}
