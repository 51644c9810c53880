package unnamed;

/**
 * What a note editor clip layer shows for one expression lane of its clip: the lane and the key of
 * the source it shows, kept in the layer's clip events at the lane's index.
 */
public class ExpressionLaneView {
    private final NoteTrackBase layer;
    private final ExpressionLane lane;
    private final int sourceKey;

    public ExpressionLaneView(final NoteTrackBase layer, final ExpressionLane lane, final int sourceKey) {
        this.layer = layer;
        this.lane = lane;
        this.sourceKey = sourceKey;
    }

    public NoteTrackBase getLayer() {
        return this.layer;
    }

    public ExpressionLane getLane() {
        return this.lane;
    }

    public int getSourceKey() {
        return this.sourceKey;
    }
}
