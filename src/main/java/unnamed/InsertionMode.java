package unnamed;

/**
 * What an insertion point is made with: the item the insertion carries (a device's insertion point
 * after itself takes it as its clip item).
 */
public interface InsertionMode extends ClipItem {
}
