package unnamed;

/**
 * ItemHolder marker for records.
 */
public interface RecordHolder extends ItemHolder {
}
