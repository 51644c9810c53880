package unnamed;

/**
 * Visits a path of curve nodes line by line and segment by segment.
 */
public interface PathVisitor {
    void startLine(CurveNode point, double fadeInEnd, double fadeOutStart);

    void addLine(CurveNode startPoint, CurveNode endPoint, double length);

    void addSegment(CurveNode startPoint, CurveNode endPoint, double startTime, double endTime, double length);

    void endLine(CurveNode point, double fadeOutEnd, double length);

    void finish();
}
