package unnamed;

/**
 * A session of records that record listeners add to, remove from and update.
 */
public interface RecordSession {
}
