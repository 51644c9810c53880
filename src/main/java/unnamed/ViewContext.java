package unnamed;

/**
 * The context a view is shown in: the project it shows.
 */
public interface ViewContext extends TrackHost
{
    Project getProject();
}
