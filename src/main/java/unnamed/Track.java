package unnamed;

/**
 * A track of the project, as the views and bindings refer to it: a track with the container of
 * the channels its devices sit on.
 */
public abstract class Track extends Track2
{
    protected Track()
    {
    }

    /**
     * The container that holds the channels of the track, each under its channel id.
     */
    public abstract Object getChannelContainer();

    /** The module contexts of the track: the devices of its chain, first to last (empty without a chain). */
    public java.util.List getContexts()
    {
        final TrackDeviceChain chain = getDeviceChain();
        final java.util.List devices = chain != null ? chain.getDevices() : null;
        return devices != null ? devices : java.util.Collections.emptyList();
    }

    /**
     * The context the track's expressions are evaluated in; its time context is the timeline context
     * the track lies in (the root timeline when it lies in none).
     */
    public TrackEvalContext getEvalContext()
    {
        final TimelineContext context = findAncestor(TimelineContext.class);
        return new TrackEvalContext(context != null ? context : TimelineContext.INSTANCE);
    }

    /** An evaluation context that knows the timeline context its values are timed by. */
    public static final class TrackEvalContext extends com.drarovan.ramona.expression.eval.EvalContext
    {
        private final TimelineContext timeContext;

        TrackEvalContext(final TimelineContext timeContext)
        {
            this.timeContext = timeContext;
        }

        public TimelineContext getTimeContext()
        {
            return timeContext;
        }
    }

    /** The project that holds the track, and with it the arrangement the track's clips are in. */
    public Project getTrackHolder()
    {
        return getProject(Project.class);
    }
}
