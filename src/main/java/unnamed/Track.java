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
}
