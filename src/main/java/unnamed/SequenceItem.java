package unnamed;

/**
 * A sequence item, as the timeline code reads it.
 */
public interface SequenceItem {
    double getStart();
}
