package unnamed;

/**
 * The window a component is shown in, as the component sees it: it has a status bar that shows
 * messages.
 */
public interface ComponentWindow {

    /** The line that shows the window's messages. */
    TextLabel getStatusBar();
}
