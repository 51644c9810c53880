package unnamed;

/**
 * Marker for objects that own the tracks a drop lands on; a drop into a multisample zone group
 * names the owner as the clip item it targets (AbstractSampleDropTarget).
 */
public interface TrackOwner extends ClipItem {

    /** Where the owner keeps its tracks in the registry (TrackEventHandler files a track's clip under it). */
    LocationInfo getLocation();
}
