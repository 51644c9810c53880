package unnamed;

/**
 * A bound item source, as the timeline code reads it.
 */
public interface BoundItemSource {
}
