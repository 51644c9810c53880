package unnamed;

/**
 * A snap filter, as the timeline code reads it.
 */
public interface SnapFilter {
}
