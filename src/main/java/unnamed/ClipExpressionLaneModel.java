package unnamed;

import java.util.List;

/**
 * The model of an expression lane of the clip editor's track (the gain or transpose lane of an
 * audio clip): the track and the name of the expression the lane shows, which the track's
 * properties resolve to its value range (see ClipTimelineView.getBindingLookup).
 */
public class ClipExpressionLaneModel implements AutomationLaneModel
{
    private final NoteTrackBase track;
    private final String parameterId;

    public ClipExpressionLaneModel(final NoteTrackBase track, final String parameterId)
    {
        this.track = track;
        this.parameterId = parameterId;
    }

    @Override
    public NoteTrackBase getTrack()
    {
        return track;
    }

    @Override
    public String getParameterId()
    {
        return parameterId;
    }

    /** The lane is the one lane of its matrix. */
    @Override
    public List getLaneModels()
    {
        return List.of(this);
    }
}
