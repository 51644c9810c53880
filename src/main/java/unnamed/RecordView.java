package unnamed;

/**
 * The view a record listener makes for a context, which shows its records.
 */
public interface RecordView {
}
