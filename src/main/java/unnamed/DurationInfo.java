package unnamed;

/**
 * Marker for the duration of an editable source.
 */
public interface DurationInfo {
}
