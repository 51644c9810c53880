package unnamed;

/**
 * A plain item, as the timeline code reads it.
 */
public interface PlainItem {
}
