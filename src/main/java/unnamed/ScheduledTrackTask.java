package unnamed;

/**
 * A task of a project that works on a timeline and writes into a track container when it runs
 * (execute, as every BaseTask). It is what ScheduledClipTask schedules its clip through; the
 * event track (AbstractEventTrack) that shifts a timeline's clips is another thing.
 */
public abstract class ScheduledTrackTask extends BaseTask
{
    private final TypedNode timeline;
    /** Where on the timeline the task works. */
    private final double position;
    private final TrackContainer container;

    protected ScheduledTrackTask(final Project project, final TypedNode timeline, final double position,
            final TrackContainer container)
    {
        super(project, true);
        this.timeline = timeline;
        this.position = position;
        this.container = container;
    }

    /** The timeline the task works on. */
    public TypedNode getTimeline()
    {
        return timeline;
    }

    /** Where on the timeline the task works: the place its clip is scheduled at. */
    public double getChannel()
    {
        return position;
    }

    /** The track container the task writes into. */
    public TrackContainer getTracks()
    {
        return container;
    }
}
