package unnamed;

/**
 * The strip at the top of a document window: its controls differ when the window shows the root
 * panel.
 */
public class WindowExtensionPanel extends ContainerWidget
{
    protected WindowExtensionPanel(final DocumentViewController controller, final MainWindow window, final boolean rootPanel)
    {
        this.controller = controller;
        this.window = window;
        this.rootPanel = rootPanel;
    }

    public static WindowExtensionPanel create(final DocumentViewController controller, final MainWindow window,
                                              final boolean rootPanel)
    {
        return new WindowExtensionPanel(controller, window, rootPanel);
    }

    public DocumentViewController getController()
    {
        return controller;
    }

    public MainWindow getMainWindow()
    {
        return window;
    }

    public boolean isRootPanel()
    {
        return rootPanel;
    }

    private final DocumentViewController controller;
    private final MainWindow window;
    private final boolean rootPanel;
}
