package unnamed;

/**
 * An automation event whose curvature (of the segment that starts at it) can be changed.
 */
public interface CurveEvent extends AutomationEvent {
    void setCurvature(double curvature);
}
