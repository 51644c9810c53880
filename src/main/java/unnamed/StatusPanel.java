package unnamed;

/**
 * The status part of the status bar, which shows the status display.
 */
public class StatusPanel extends EditorStyle
{
    protected StatusPanel()
    {
    }

    public static StatusPanel create()
    {
        return new StatusPanel();
    }

    public StatusDisplay getDisplay()
    {
        return display;
    }

    public void setDisplay(final StatusDisplay display)
    {
        this.display = display;
        setContent(display);
    }

    private StatusDisplay display;
}
