package unnamed;

import com.drarovan.base.geom.Side;

/**
 * Where a popup opens: a point of a display's screen, or a side of a component. As a component
 * in a layout it holds the place where the popup's view is shown, at a scale.
 */
public class PopupAnchor extends Component implements TooltipPlacement {
    /** How the anchored view is drawn. */
    public static final class State {
        private double scale = 1.0;

        public void setScale(double scale) {
            this.scale = scale;
        }

        public double getScale() {
            return scale;
        }
    }

    private final DisplayHost display;
    private final long x;
    private final long y;
    private final boolean flipX;
    private final Component anchor;
    private final Side side;
    private final State state = new State();
    private final ValueCell view = new ValueCell(null);

    /** An anchor at a point of the display's screen; flipped, the popup opens to its left. */
    public PopupAnchor(DisplayHost display, long x, long y, boolean flipX) {
        this.display = display;
        this.x = x;
        this.y = y;
        this.flipX = flipX;
        this.anchor = null;
        this.side = null;
    }

    protected PopupAnchor(Component anchor, Side side) {
        this.display = null;
        this.x = 0;
        this.y = 0;
        this.flipX = false;
        this.anchor = anchor;
        this.side = side;
    }

    /** An anchor at the side of the component. */
    public static PopupAnchor create(Component anchor, Side side) {
        return new PopupAnchor(anchor, side);
    }

    public DisplayHost getDisplay() {
        return display != null ? display : anchor != null ? anchor.getDisplayHost() : null;
    }

    public long getX() {
        return x;
    }

    public long getY() {
        return y;
    }

    public boolean isFlipX() {
        return flipX;
    }

    public Component getAnchor() {
        return anchor;
    }

    public Side getSide() {
        return side;
    }

    public State getState() {
        return state;
    }

    /** The view (a component) shown at the anchor, or null; bound to what decides it. */
    public ValueCell getView() {
        return view;
    }
}
