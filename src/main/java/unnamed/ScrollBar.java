package unnamed;

/**
 * A bar that scrolls a scrollable window. Its visibility can be bound.
 */
public class ScrollBar extends Component {
    private final BooleanSetting2 visibility = new BooleanSetting2(true);
    private int thickness;
    private Scrollable target;
    private int margin;

    /**
     * A bar that scrolls what it is given: a window over a longer content (a Scrollable), or a
     * scroll model over the range between its minimum and maximum scroll.
     */
    public static ScrollBar create(int thickness, Object scrolled) {
        final ScrollBar bar = new ScrollBar();
        bar.thickness = thickness;
        if (scrolled instanceof ScrollModel) {
            bar.model = (ScrollModel) scrolled;
        } else {
            bar.target = (Scrollable) scrolled;
        }
        return bar;
    }

    /** The scroll model the bar moves, or null when it scrolls a window (getTarget). */
    private ScrollModel model;

    protected ScrollBar() {
        visibility.addListener(event -> setVisible(visibility.getBoolValue()));
    }

    public int getThickness() {
        return thickness;
    }

    public Scrollable getTarget() {
        return target;
    }

    /** Whether the bar is shown. */
    public BooleanSetting2 visibility() {
        return visibility;
    }

    /** Scrolls the target to the fraction of its room, 0 at the start and 1 at the end. */
    public void scrollTo(double fraction) {
        final double share = Math.max(0.0, Math.min(1.0, fraction));
        if (model != null) {
            final double min = model.getMinimumScroll();
            final long wanted = Math.round(min + (model.getMaximumScroll() - min) * share);
            model.onScrolled(wanted - model.getPosition());
            return;
        }
        final long room = Math.max(0L, target.getEnd() - target.getLength());
        target.setPosition(Math.round(room * Math.max(0.0, Math.min(1.0, fraction))));
    }

    /** A press on the bar scrolls its target to the point pressed, and dragged, the target follows the pointer. */
    @Override
    protected AbstractDragInteraction createInteraction(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button != MouseButton.SELECTION || (target == null && model == null)) {
            return null;
        }
        return new AbstractDragInteraction() {
            @Override
            public void onGesture(final GestureStartEvent event) {
                scrollToPoint(event.getX(), event.getY());
            }

            @Override
            public boolean acceptsDrag() {
                return true;
            }

            @Override
            public void onDragEvent(final DragEvent event) {
                scrollToPoint(event.getX(), event.getY());
            }
        };
    }

    /** Scrolls to the share of the bar's length (along its longer side) that the point lies at. */
    private void scrollToPoint(double x, double y) {
        scrollTo(getHeight() >= getWidth() ? y / Math.max(1, getHeight()) : x / Math.max(1, getWidth()));
    }

    /**
     * Draws the bar's track and its thumb where the view stands: over the share of a window's
     * content that it shows, or, for a scroll model, a square at the share of the scroll range.
     */
    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        final boolean upright = getHeight() >= getWidth();
        final double length = upright ? getHeight() : getWidth();
        final double across = upright ? getWidth() : getHeight();
        double start = 0.0;
        double end = 1.0;
        if (target != null && target.getEnd() > 0) {
            start = Math.max(0.0, target.getPosition() / target.getEnd());
            end = Math.min(1.0, (target.getPosition() + target.getLength()) / target.getEnd());
        } else if (model != null && model.getMaximumScroll() > model.getMinimumScroll()) {
            final double thumb = Math.min(1.0, across / Math.max(1.0, length));
            start = Math.max(0.0, Math.min(1.0, (model.getPosition() - model.getMinimumScroll())
                / (model.getMaximumScroll() - model.getMinimumScroll()))) * (1.0 - thumb);
            end = start + thumb;
        }
        final ColorSource palette = getPalette();
        graphics.beginPath();
        graphics.drawRect(0.0, 0.0, getWidth(), getHeight());
        graphics.setColor(palette.getFrameColor().resolve(this));
        graphics.fillPath();
        if (upright) {
            graphics.drawRect(0.0, start * length, across, (end - start) * length);
        } else {
            graphics.drawRect(start * length, 0.0, (end - start) * length, across);
        }
        graphics.setColor(palette.getOutlineColor().resolve(this));
        graphics.fillPath();
        graphics.endPath();
    }

    /** The room kept free around the bar. */
    public void setMargin(int margin) {
        this.margin = margin;
        repaint();
    }

    public int getMargin() {
        return margin;
    }
}
