package unnamed;

/**
 * The automation of a track or clip: its curve, its curve type and its level.
 */
public interface AutomationData extends com.drarovan.flt.document.core.iface.ClipData {
    ValuePoint getCurve();

    Object getCurveType();

    void setCurve(Object curveType);

    ValuePoint getLevel();

    /** The mixer the data's clips play through. */
    MixerHandle getMixer();

    /** The selection of what the automation is edited for (a scene, a track), which the automation editor follows. */
    SelectionModel getController();

    /** The automation timeline that holds the data's lanes (what the automation renderer draws). */
    AutomationTimeline getTimeline();
}
