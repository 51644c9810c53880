package unnamed;

import com.drarovan.base.geom.DoubleRange;

/**
 * The time settings of a clip, read from the clip as it stands, in the time of its content: its
 * playback starts at the clip's offset and runs for the clip's length, and while the clip loops it
 * loops over the clip's envelope. Each edge is a region of no length at its time (a region made
 * when asked, as the clip's envelope is); the listeners hear of every change of the clip's size,
 * offset and loop. As a timeline context the settings lie in the root context, as the clip's loop
 * does; as a renderer state they are the sequence of their one clip.
 */
public class ClipTimeSettings implements TimeSettings
{
    private final BaseClipEditor clip;

    public ClipTimeSettings(final BaseClipEditor clip)
    {
        this.clip = clip;
    }

    /** The clip whose time settings these are. */
    public BaseClipEditor getClip()
    {
        return clip;
    }

    /** An edge at the time; as a marker, its observers hear of each change of the clip's size, as the clip's edges move. */
    private LoopRegionModel edge(final double time)
    {
        return new LoopRegionModel(clip, this, this, time, 0.0, true)
        {
            @Override
            public void addObserver(final EventListener observer)
            {
                clip.addSizeListener(observer);
            }

            @Override
            public void removeObserver(final EventListener observer)
            {
                clip.removeSizeListener(observer);
            }
        };
    }

    /** Where playback starts in the content: the clip's offset. */
    @Override
    public LoopRegionModel getStart()
    {
        return edge(clip.getOffset());
    }

    /** Where playback ends in the content: the clip's length after its start. */
    @Override
    public LoopRegionModel getEnd()
    {
        return edge(clip.getOffset() + clip.getDuration());
    }

    @Override
    public TimeRegion getStartPosition()
    {
        return getStart();
    }

    @Override
    public boolean isLooping()
    {
        return clip.isLooping();
    }

    /** The loop: the clip's envelope. */
    @Override
    public TimeRegion getLoopEnd()
    {
        return clip.getEnvelope().getTimeRange();
    }

    @Override
    public DoubleRange getPlaybackBounds()
    {
        return new DoubleRange(getStart().getPosition(), getEnd().getPosition());
    }

    @Override
    public DoubleRange getLoopBounds()
    {
        final TimeRegion loop = getLoopEnd();
        return new DoubleRange(loop.getStart(), loop.getEnd());
    }

    @Override
    public PaintTarget getClipItem()
    {
        return clip;
    }

    /** Whether the clip's launches are quantized to its loop start (its cue marker). */
    @Override
    public boolean hasCueMarker()
    {
        return clip.needsClipCueMarker();
    }

    @Override
    public TimeMarker getStartMarker()
    {
        return getStart();
    }

    @Override
    public Marker2 getEndMarker()
    {
        return getEnd();
    }

    /** The start marker being dragged; none, as the settings are read from the clip as it stands. */
    @Override
    public TimeMarker getEditedStartMarker()
    {
        return null;
    }

    /** The end marker being dragged; none, as the settings are read from the clip as it stands. */
    @Override
    public Marker2 getEditedEndMarker()
    {
        return null;
    }

    @Override
    public void addListener(final EventListener listener)
    {
        clip.addSizeListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener)
    {
        clip.removeSizeListener(listener);
    }

    @Override
    public TimelineItem get(final int index)
    {
        return clip;
    }

    @Override
    public int indexOf(final NamedItem item)
    {
        return item == clip ? 0 : -1;
    }

    @Override
    public int size()
    {
        return 1;
    }

    /** The track the settings' notes are on: the clip's content. */
    @Override
    public NoteTrack getNoteTrack()
    {
        return clip.getContent();
    }

    /** Where a time of the content lies on the clip's lane: the clip plays its content from its offset on at its start. */
    @Override
    public double toX(final double time)
    {
        return clip.getStart() + time - clip.getOffset();
    }

    /** The settings hold no items of their own to copy (their edges are moved, not copied). */
    @Override
    public Session createSession(final com.drarovan.ramona.core.Context2 context, final double snapping)
    {
        return null;
    }

    @Override
    public TimelineContext getParent()
    {
        return TimelineContext.INSTANCE;
    }

    @Override
    public EditSession getEditSession()
    {
        return getParent().getEditSession();
    }

    @Override
    public ValueRange getValueRange()
    {
        return getParent().getValueRange();
    }

    @Override
    public ValueRange getViewRange()
    {
        return getParent().getViewRange();
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup()
    {
        return getParent().getGroup();
    }

    @Override
    public Device2 getPeerContext()
    {
        return getParent().getPeerContext();
    }
}
