package unnamed;

/**
 * Marks the records of a library index that name the type of what they describe.
 */
public interface TypedRecord {
}
