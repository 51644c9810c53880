package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The note track a clip slot model shows for a paint target.
 */
public abstract class SlotTrack extends NoteTrackBase {

    protected SlotTrack(final AbstractDocumentView documentView, final TrackHost host, final Context2 handle) {
        super(documentView, host, handle);
    }
}
