package unnamed;

/**
 * Scrolls the viewport of a channel's sends: the visibility policy says whether the bar is drawn,
 * the mode when the content scrolls.
 */
public class SendModeSwitch extends Component {
    private final ViewportBox viewport;
    private ScrollbarPolicy visibility = ScrollbarPolicy.WHEN_NEEDED;
    private ScrollbarPolicy mode = ScrollbarPolicy.WHEN_NEEDED;

    protected SendModeSwitch(final ViewportBox viewport) {
        this.viewport = viewport;
        viewport.setParent(this);
    }

    public static SendModeSwitch create(final ViewportBox viewport) {
        return new SendModeSwitch(viewport);
    }

    public ViewportBox getViewport() {
        return viewport;
    }

    public void setVisibility(final ScrollbarPolicy visibility) {
        this.visibility = visibility;
        repaint();
    }

    public ScrollbarPolicy getVisibility() {
        return visibility;
    }

    public void setMode(final ScrollbarPolicy mode) {
        this.mode = mode;
        repaint();
    }

    public ScrollbarPolicy getMode() {
        return mode;
    }

    /** Whether the bar is drawn when the content is as long as shown. */
    public boolean isBarShown(final long contentLength, final long viewLength) {
        return visibility == ScrollbarPolicy.ALWAYS
                || visibility == ScrollbarPolicy.WHEN_NEEDED && contentLength > viewLength;
    }

    @Override
    public void setBounds(final long x, final long y, final long width, final long height) {
        super.setBounds(x, y, width, height);
        viewport.setBounds(0, 0, width, height);
    }
}
