package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

/**
 * The undo step of inserting note expression events into a clip of a track.
 */
public class ExpressionEditTransaction extends ProductDefinition {
    private final Track3 track;
    private final ClipEditorBase clip;

    public ExpressionEditTransaction(final Track3 track, final ClipEditorBase clip) {
        this.track = track;
        this.clip = clip;
    }

    public Track3 getTrack() {
        return track;
    }

    public ClipEditorBase getClip() {
        return clip;
    }

    @Override
    protected void write(final MessageWriter writer) {
        // the inserted expression events are recorded as the clip's own changes
    }
}
