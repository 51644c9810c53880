package unnamed;

/**
 * A point definition, as the timeline code reads it.
 */
public interface PointDefinition {

    /** The parameter shown along the horizontal axis. */
    ParameterOwner getXParameter();

    /** The parameter shown along the vertical axis. */
    ParameterOwner getYParameter();

    boolean isVisible();

    /** Whether the point shows where modulation moves it. */
    boolean showsModulation();

    /** The segment that leads to the point. */
    PointSegment getSegment();

    /** How far the segment to the point bends, 0 for straight. */
    double getCurvature();
}
