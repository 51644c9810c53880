package unnamed;

/**
 * Component that shows its content through a view that can be scrolled.
 */
public class ScrollPane extends Component {
    private boolean horizontalScrolling = true;
    private boolean verticalScrolling = true;
    /** Whether the view follows a drag that reaches its edge. */
    private boolean autoScroll;

    public void setHorizontalScrolling(boolean scroll) {
        horizontalScrolling = scroll;
    }

    public void setVerticalScrolling(boolean scroll) {
        verticalScrolling = scroll;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void setBackground(Color2 color) {
        setBackgroundColor(color);
    }

    /** Sizes the pane by the rule in both directions. */
    public void setSizePolicy(SizePolicy rule) {
        setWidth(rule);
        setHeight(rule);
    }


    public static ScrollPane create() {
        return new ScrollPane();
    }

    public static ScrollPane create(Component content) {
        final ScrollPane pane = new ScrollPane();
        pane.setContent(content);
        return pane;
    }

    public static ScrollPane wrap(Component content) {
        return create(content);
    }

    private ScrollState scrollState = new ScrollState();

    /** Lets the content scroll only in the given directions. */
    public void setScrollMode(ScrollAxes axes) {
        horizontalScrolling = axes.isHorizontal();
        verticalScrolling = axes.isVertical();
    }

    /** Keeps the pane's scroll offset in the given state from now on. */
    public void setScrollState(ScrollState state) {
        scrollState = state != null ? state : new ScrollState();
    }

    public ScrollState getScrollState() {
        return scrollState;
    }

    /** The part of the content in view: from the scroll offset over the pane's height. */
    public Viewport getViewport() {
        final ScrollState state = scrollState;
        final Component pane = this;
        return new Viewport() {
            @Override
            public double getStart() {
                return state.getOffset();
            }

            @Override
            public double getEnd() {
                return state.getOffset() + pane.getHeight();
            }
        };
    }

    /** A single press of the button at (x, y) on the pane: what it starts there. */
    public InputResponse handleMouseDown(MouseButton button, double x, double y, InputModifiers modifiers) {
        return handleInput(button, x, y, modifiers, 1);
    }
}
