package unnamed;

/**
 * Describes the records of an index entry.
 */
public interface RecordSpec {
}
