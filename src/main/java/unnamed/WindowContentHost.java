package unnamed;

/**
 * The area of a window that shows the window's sub-window content (the current project page),
 * following it each time it is laid out.
 */
public class WindowContentHost extends Component {
    private final AbstractWindow window;

    protected WindowContentHost(final AbstractWindow window) {
        this.window = window;
    }

    public static WindowContentHost create(final AbstractWindow window) {
        return new WindowContentHost(window);
    }

    @Override
    protected void layoutContent() {
        final Component page = window.getSubWindowContent();
        if (page != getContentComponent()) {
            setContent(page);
        }
        super.layoutContent();
    }
}
