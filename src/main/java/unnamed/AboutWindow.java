package unnamed;

/**
 * The window the main window's "About" item opens: a frame holding the about panel
 * (AboutDialog) made for that main window.
 */
public class AboutWindow
{
    private final MainWindow owner;
    private final boolean modal;

    public AboutWindow(final MainWindow owner, final boolean modal)
    {
        this.owner = owner;
        this.modal = modal;
    }

    /** True when the window is meant to keep the focus until it is closed. */
    public boolean isModal()
    {
        return modal;
    }

    /** Builds the about panel for the owner and shows it in a frame of its own. */
    public void show()
    {
        try
        {
            final WindowFrame frame = WindowFrame.create();
            frame.setContent(AboutDialog.create(PanelContext.forWindow(owner)));
            frame.setTitle("About");
            frame.setResizable(false);
            frame.setVisible(true);
        }
        catch (final java.io.IOException ex)
        {
            Assertions3.LOG.error("Cannot open about window", ex);
        }
    }
}
