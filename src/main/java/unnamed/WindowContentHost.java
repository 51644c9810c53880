package unnamed;

/**
 * The area of a window that shows the window's padded frame around its pages (the current
 * project page among them), following it each time it is laid out.
 */
public class WindowContentHost extends Component {
    private final AbstractWindow window;

    protected WindowContentHost(final AbstractWindow window) {
        this.window = window;
        setFillParent(true);
    }

    public static WindowContentHost create(final AbstractWindow window) {
        return new WindowContentHost(window);
    }

    @Override
    protected void layoutContent() {
        final Component frame = window.getFrame();
        if (frame != getContentComponent()) {
            setContent(frame);
        }
        if (frame != null) {
            frame.setBounds(0, 0, getWidth(), getHeight());
        }
    }
}
