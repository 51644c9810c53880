package unnamed;

/**
 * Something that carries a warp marker: the marker, the warp data it belongs to, and attributes
 * looked up by type.
 */
public interface WarpHolder {

    WarpEvent getWarp();

    WarpData getWarpData();

    /** The attribute of the given type, or null. */
    Object getAttribute(Class type);

    /** The tempo map the held warp maps its times through, or null. */
    TempoMap getTempoMap();

    /** The timeline (clip or event) the held warp's times are counted from, as toAbsoluteTime takes it. */
    Object getTimeline();
}
