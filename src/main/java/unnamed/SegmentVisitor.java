package unnamed;

/**
 * Visits the pieces of an envelope over a range: holds before the first and after the last node,
 * whole segments and the parts of segments the range cuts.
 */
public interface SegmentVisitor {
    void visitLeadingHold(CurveNode node, double start, double end);

    void visitTrailingHold(CurveNode node, double start, double end);

    void visitSegment(CurveNode from, CurveNode to, double offset);

    void visitPartialSegment(CurveNode from, CurveNode to, double start, double end, double offset);
}
