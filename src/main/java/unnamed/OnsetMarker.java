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

    /** The time offset of the marker's item from its clip: a drag adds it to the item's start. */
    double getOffset();

    /** The value the marker stands for, handed to the edit its drag applies. */
    double getValue();
}
