package unnamed;

/**
 * The automation of a track or clip: its curve, its curve type and its level.
 */
public interface AutomationData {
    ValuePoint getCurve();

    Object getCurveType();

    void setCurve(Object curveType);

    ValuePoint getLevel();
}
