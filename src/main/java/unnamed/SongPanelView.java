package unnamed;

/**
 * The view of the song panel; focusContent gives its content the keyboard focus.
 */
public class SongPanelView extends PanelView
{
    protected SongPanelView()
    {
    }

    public void focusContent()
    {
        focus();
    }
}
