package unnamed;

/**
 * What hosts a note track: the model of the track, its note selection and context, and the lane
 * that gives its envelopes their value settings.
 */
public interface TrackHost {
    WarpMode2 getModel();

    NoteSelection getNoteSelection();

    HostContext getHostContext();

    EnvelopeLane getEnvelopeHost();

    /** The view the track is shown in. */
    TrackHostView getView();
}
