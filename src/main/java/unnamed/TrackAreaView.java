package unnamed;

/**
 * The view of the track area: the track headers, whose clip launcher can be shown or hidden.
 */
public class TrackAreaView extends PanelView
{
    protected TrackAreaView()
    {
    }

    /** The track header area; the view is its own header area. */
    public TrackAreaView getTrackHeaderArea()
    {
        return this;
    }

    public boolean isClipLauncherVisible()
    {
        return clipLauncherVisible;
    }

    /** Shows or hides the clip launcher; when focus is asked for, a hidden launcher is shown and focused instead. */
    public void toggleClipLauncher(final boolean focus)
    {
        if (focus && !clipLauncherVisible)
        {
            clipLauncherVisible = true;
            focus();
        } else
        {
            clipLauncherVisible = !clipLauncherVisible;
        }
    }

    private boolean clipLauncherVisible = true;
}
