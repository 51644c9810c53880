package unnamed;

/**
 * Visits lanes.
 */
public interface LaneVisitor {
    void visit(AbstractLane lane);
}
