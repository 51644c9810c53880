package unnamed;

/**
 * A range visitor, as the timeline code reads it.
 */
public interface RangeVisitor {
    void begin(double value, double value1, SequenceModel sequenceModel);

    void end(double value, double value1, SequenceModel sequenceModel);

    boolean isDone();

    void visit(SequenceItem sequenceItem, double value, TimelineItem timelineItem);
}
