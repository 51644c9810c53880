package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.DocumentObject;
import com.drarovan.ramona.core.Group;

/**
 * The clip lane of a track as the arranger's lane widget edits it: the track's clip track (its
 * timeline's clip lane) in the timeline context of the lane, with the arranger's edit session. The
 * lane's values are times on the arranger's snap grid, so that the pencil draws a clip from the
 * grid line it was pressed at to the one it is let go at. A clip drawn on the lane is a note clip
 * on an instrument track (an audio clip on an audio track), one step of the project's undo history.
 */
public class ArrangerLaneModel extends LaneModel implements ClipTrack, TimelineContext
{
    private final Track2 track;
    private final EditSession session;
    private final ArrangerTimelineView view;

    public ArrangerLaneModel(final Track2 track, final EditSession session, final ArrangerTimelineView view)
    {
        super(track.getContentType() == TrackContentType.AUDIO ? "audio" : "instrument");
        this.track = track;
        this.session = session;
        this.view = view;
        setOwner(track::getTrackNode);
    }

    @Override
    public Track2 getOwnerTrack()
    {
        return track;
    }

    /** The document object the lane edits: the track's clip lane. */
    @Override
    public DocumentObject getDocumentObject()
    {
        return (DocumentObject) getClipLane();
    }

    @Override
    public ClipLane getClipLane()
    {
        return track.getTimeline().getClipLane();
    }

    private ClipTrackBase clips()
    {
        return (ClipTrackBase) getClipLane();
    }

    @Override
    public Object getClipAt(final double time)
    {
        return clips().getClipAt(time);
    }

    @Override
    public ClipRange getClipBefore(final double time)
    {
        return clips().findClipBefore(time);
    }

    @Override
    public ClipRange getClipAfter(final double time)
    {
        return clips().findClipAfter(time);
    }

    @Override
    public Object getClipIn(final double start, final double duration)
    {
        return clips().findClipInRange(start, start + duration);
    }

    /**
     * Puts a new clip over the range on the track, as one step of the project's undo history:
     * undoing it takes the clip off the lane again, redoing puts it back.
     */
    @Override
    public void createClip(final double start, final double duration, final EditSession session)
    {
        final Project project = track.getProject();
        project.execute("Create Clip", new CommandHolder(project) {
            private ClipEditorBase clip;

            @Override
            protected void execute()
            {
                clip = track.getContentType() == TrackContentType.AUDIO ? track.createAudioClip(start, duration)
                    : track.createNoteClip(start, duration);
            }

            @Override
            public void perform()
            {
                if (clip.getParent() == null) {
                    getClipLane().attachClip(clip);
                }
            }

            @Override
            public void revert()
            {
                clips().removeEvent(clip, getClipLane().getClips().indexOf(clip), false);
            }
        });
        session.commit();
    }

    /** The track's project, for a lookup of the document; else as a lane model finds it. */
    @Override
    public <T> T lookup(final Class<T> type)
    {
        final Project project = track.getProject();
        return type.isInstance(project) && ProjectDocument.class.isAssignableFrom(type) ? type.cast(project)
            : super.lookup(type);
    }

    /** The document the lane belongs to: the track's project. */
    @Override
    public Project getDocument()
    {
        return track.getProject();
    }

    /** The lane is a timeline context of its own. */
    @Override
    public TimelineContext getParent()
    {
        return null;
    }

    @Override
    public EditSession getEditSession()
    {
        return session;
    }

    /** The lane's value at a time is that time on the snap grid: the grid line nearest to it. */
    @Override
    public ValueRange getValueRange()
    {
        final SnapGrid grid = view.getSnapGrid();
        return new ValueRange(0.0, Double.MAX_VALUE, 0.0, null, null) {
            @Override
            public double startOf(final double time)
            {
                return grid != null ? grid.snapToGrid(time) : time;
            }

            @Override
            public double endOf(final double time)
            {
                return startOf(time);
            }
        };
    }

    @Override
    public ValueRange getViewRange()
    {
        return getValueRange();
    }

    @Override
    public Group getGroup()
    {
        return track;
    }

    @Override
    public Device2 getPeerContext()
    {
        return null;
    }
}
