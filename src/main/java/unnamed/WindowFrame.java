package unnamed;

/**
 * A frame of its own for a content (the tests window, the about window, the preferences): shown, it
 * opens a titled window on the application's display at the size of the content and its status line
 * and shows them there, the status line at the bottom; hidden, or closed by the window system's
 * close request, it closes that window, and the content leaves the display.
 */
public class WindowFrame extends ChangeEvent implements ComponentWindow {
    private WindowFrame parentWindow;
    private boolean maximizable;
    private boolean resizable;
    private String title;
    private final TextLabel statusBar = TextLabel.create("");

    public WindowFrame() {
        statusBar.setParent(this);
    }

    /** The content over the window but for the status line, a line of text high, at the bottom. */
    @Override
    protected void layoutContent() {
        final long line = statusBar.measuredHeight();
        if (getContentComponent() != null) {
            placeChild(getContentComponent(), 0, 0, getWidth(), getHeight() - line);
        }
        statusBar.setBounds(0, getHeight() - line, getWidth(), line);
    }

    /** The content's size with the status line below it. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureLine(getChildComponents(), true, 0);
    }

    public WindowFrame getParentWindow() {
        return parentWindow;
    }

    /** The frame shows itself active; the window it belongs to becomes active with it. */
    @Override
    public void notifyActivated() {
        repaint();
        if (parentWindow != null) {
            parentWindow.notifyActivated();
        }
    }

    public void setMaximizable(boolean flag) {
        this.maximizable = flag;
    }

    public void setResizable(boolean flag) {
        this.resizable = flag;
    }

    public void setTitle(String text) {
        this.title = text;
    }

    /** The line that shows the messages of the frame's content. */
    @Override
    public TextLabel getStatusBar() {
        return statusBar;
    }

    /** The titled window the frame is shown in; null while it is hidden. */
    private com.drarovan.windowing_system.TitledWindowHandle window;

    /** Hears the window system's close request for the frame's window, which hides the frame. */
    private final DisplayHostListener closeListener = new DisplayHostListener() {
        public void dispatch(final Event event) {
            if (event instanceof WindowCloseRequestEvent && ((WindowCloseRequestEvent) event).getWindow() == window) {
                setVisible(false);
            }
        }

        public void notifyHover(final AbstractDragInteraction interaction) {
        }

        public void notifyHoverState(final AbstractDragInteraction interaction, final boolean hover) {
        }
    };

    public com.drarovan.windowing_system.TitledWindowHandle getNativeWindow() {
        return window;
    }

    /** Opens the frame's window (at the content's size, within the screen) or closes it. */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        final DisplayHost host = visible ? ((bJr) AppContext.getInstance()).getDisplayHost() : getDisplayHost();
        if (visible && window == null) {
            final com.drarovan.base.geom.LongSize size = getNaturalSize();
            final int width = (int) Math.min(Math.max(size.getWidth(), 400), 1920);
            final int height = (int) Math.min(Math.max(size.getHeight(), 300), 1080);
            window = host.getDisplay().createTitledWindow(null, 0, 0, width, height, null, false, false, true);
            window.setTitle(title != null ? title : "");
            setDisplayHost(host);
            host.addChangeListener(closeListener);
            host.showInWindow(window, this, width, height);
            window.setVisible(true);
        } else if (!visible && window != null) {
            host.removeChangeListener(closeListener);
            host.removeWindow(window);
            window.close();
            window = null;
            setDisplayHost(null);
        }
    }

    /** Builds a new frame; a frame the windowing system cannot build is reported as an IOException. */
    public static WindowFrame create() throws java.io.IOException {
        return new WindowFrame();
    }
}
