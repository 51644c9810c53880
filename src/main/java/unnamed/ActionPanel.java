package unnamed;

/**
 * The area of the status bar that shows either the status panel or the mapping bar.
 */
public class ActionPanel extends ContainerWidget
{
    protected ActionPanel()
    {
    }

    public static ActionPanel create()
    {
        return new ActionPanel();
    }
}
