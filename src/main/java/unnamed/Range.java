package unnamed;

/**
 * A range of time or values that a selection or clipboard content spans.
 */
public interface Range {
}
