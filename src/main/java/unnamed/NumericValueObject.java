package unnamed;

/**
 * An object with numeric values that its type reads, writes and listens to by value id.
 */
public interface NumericValueObject {
}
