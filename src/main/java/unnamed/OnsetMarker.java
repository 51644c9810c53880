package unnamed;

/**
 * An onset found in the audio of a clip, shown as a marker: its onset, its position, the item it
 * belongs to and the clip it is in. It can be dragged like a warp marker.
 */
public interface OnsetMarker extends WarpHolder, WarpMarkerHit {

    Object getOnset();

    double getPosition();

    OnsetItem getItem();

    ClipEvent getOwner();
}
