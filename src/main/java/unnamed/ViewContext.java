package unnamed;

/**
 * The context a view is shown in: the project it shows.
 */
public interface ViewContext extends TrackHost
{
    Project getProject();

    /** The source the view is built for; empty when the view has none. */
    java.util.Optional getSource();
}
