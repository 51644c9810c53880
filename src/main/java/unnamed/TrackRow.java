package unnamed;

/**
 * The row of a timeline editor that holds the track's clip lane.
 */
public class TrackRow extends com.drarovan.flt.widget.core.timeline.EditorState {
    private final PositionRamp clipLane;

    public TrackRow(PositionRamp clipLane) {
        this.clipLane = clipLane;
        setContent(clipLane);
    }

    /** The scroll window of the clip lane. */
    public PositionRamp getClipLane() {
        return clipLane;
    }
}
