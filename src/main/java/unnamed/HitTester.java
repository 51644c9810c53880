package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Cell that resolves a pointer position to the context under it within its bounds.
 */
public class HitTester extends SelectableCell {
    final ItemView owner;

    @Override
    protected Object hitTestObject(double x, double y) {
        return hitTest(x, y);
    }

    protected Context2 hitTest(double x, double y) {
        // Returns null when nothing of the HitResult type lies at the point.
        HitResult result = (HitResult) HitLocator.find(getBounds(), x, y, HitResult.class);
        if (result != null) {
            return (Context2) result.getTarget();
        }
        return null;
    }

    @Override
    protected void populateClipboard(ClipboardBuilder builder) {
        // Looks the item up with a null context. When no item is found, the clipboard is left
        // untouched.
        FilterItem item = this.owner.getState().findItem((Context2) null);
        if (item != null) {
            builder.addItem(item);
        }
    }

    // Coordinates of one component in another's, through their positions on the screen.

    /** The x of the point x of from, in the coordinates of to. */
    public static double toContainerX(Component from, double x, Component to) {
        return x + from.getScreenPosition().getX() - to.getScreenPosition().getX();
    }

    /** The y of the point y of from, in the coordinates of to. */
    public static double toLocalY(Component from, double y, Component to) {
        return y + from.getScreenPosition().getY() - to.getScreenPosition().getY();
    }

    /** The time under the point x of from, on the timeline to. */
    public static double getTimeAt(Component from, double x, com.drarovan.flt.widget.core.timeline.TimelineWidget2 to) {
        return to.xToTime(toContainerX(from, x, to));
    }

    public static long toLocalPosition(Component from, long x, Component to) {
        return Math.round(toContainerX(from, x, to));
    }

    /** How far along to the point x of from lies (its x in the coordinates of to). */
    public static double distance(Component from, double x, Component to) {
        return toContainerX(from, x, to);
    }

    /** The rectangle of from, in the coordinates of to. */
    public static com.drarovan.base.geom.DoubleRectangle convertRect(Component from, com.drarovan.base.geom.DoubleRectangle rect, Component to) {
        return new com.drarovan.base.geom.DoubleRectangle(toContainerX(from, rect.getX(), to), toLocalY(from, rect.getY(), to),
            rect.getWidth(), rect.getHeight());
    }

    protected HitTester(ItemView owner) {
        super(owner.getState(), true);
        this.owner = owner;
    }

    /** The point of from, in the coordinates of to. */
    public static com.drarovan.base.geom.DoublePoint convertPoint(Component from, com.drarovan.base.geom.DoublePoint point, Component to) {
        return new com.drarovan.base.geom.DoublePoint(toContainerX(from, point.getX(), to), toLocalY(from, point.getY(), to));
    }

    /** The scale of a zoom level: level 0 shows 1:1, each level up doubles, each level down halves. */
    public static double zoomStep(int level) {
        return Math.pow(2.0, level);
    }

    /** Pixels shown at the zoom level (whose scale is step) back to unzoomed units. */
    public static double unscale(int pixels, int level, double step) {
        return step != 0.0 ? pixels / step : pixels;
    }

    /**
     * The pixel at which a position of the controller's view lies along the axis: its share of the
     * visible length (from the view start), across the controller's extent on that axis.
     */
    public static double computePosition(double viewLength, double position, ViewController controller,
            com.drarovan.base.geom.Orientation axis) {
        if (viewLength == 0.0) {
            return 0.0;
        }
        final double extent = axis.isHorizontal() ? controller.getWidth() : controller.getHeight();
        return (position - controller.getViewStart()) / viewLength * extent;
    }

    /** The x in the widget's coordinates of the point (x, y) on the screen. */
    public static double getLocalX(double x, double y, Component widget) {
        return x - widget.getScreenPosition().getX();
    }

    /**
     * The x along the widget's time axis of the point (x, y) of a gesture on the widget (whose
     * events lie in the widget's coordinates, as the drag actions' press times take them), taken as
     * (y, x) by the drag actions; they turn it into a time with the widget's xToTime.
     */
    public static double toTime(double y, double x, Component widget) {
        return x;
    }

    /**
     * The value at the point (x, y) of a gesture on the widget, as the widget's value axis takes
     * it: the point's y in the widget (a note timeline's getRowIndex turns it into a key).
     */
    public static double valueAt(double x, double y, Component widget) {
        return y;
    }

    /**
     * The component of the type at the point x, y of root: the deepest component hit there or its
     * nearest ancestor of the type, up to root; null when none.
     */
    public static <T> T find(Component root, double x, double y, Class<T> type) {
        return type.cast(find(root, x, y, (HitResolver) (c, cx, cy) -> type.isInstance(c) ? c : null));
    }

    /**
     * The first component that the resolver answers for, walking from the deepest component hit at
     * the point x, y of root up to root; null when none.
     */
    public static Component find(Component root, double x, double y, HitResolver resolver) {
        for (Component c = root.findHitLeaf(x, y, InputModifiers.NONE); c != null; c = c == root ? null : c.getParent()) {
            final Component hit = resolver.resolveHit(c, x, y);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The component itself or its nearest ancestor that the filter accepts, or null. */
    public static Component findMatching(Component component, LaneFilter filter) {
        for (Component c = component; c != null; c = c.getParent()) {
            if (filter.accepts(c)) {
                return c;
            }
        }
        return null;
    }

    /** The bounds of the slot view (a component), in the coordinates of to. */
    public static com.drarovan.base.geom.LongRectangle getBoundsIn(SlotView view, Component to) {
        final Component from = (Component) view;
        return new com.drarovan.base.geom.LongRectangle(Math.round(toContainerX(from, 0.0, to)), Math.round(toLocalY(from, 0.0, to)),
            from.getWidth(), from.getHeight());
    }

    /** The component of the type at the point x, y of root (see find); null when none. */
    public static <T> T findAt(Component root, double x, double y, Class<T> type) {
        return find(root, x, y, type);
    }

    /** The screen row of the note grid under the point y of root. */
    public static int rowOf(Component root, double y, com.drarovan.flt.widget.core.timeline.NoteGridWidget grid) {
        return grid.getScreenRowAt(grid instanceof Component ? toLocalY(root, y, (Component) grid) : y);
    }

    /** The screen row of the clip grid under the point y of root. */
    public static int rowOf(Component root, double y, com.drarovan.flt.widget.core.timeline.ClipGridWidget grid) {
        return grid.getScreenRowAt(grid instanceof Component ? toLocalY(root, y, (Component) grid) : y);
    }

    /** The time under the point x of from, on the timeline to (see getTimeAt). */
    public static double locate(Component from, double x, com.drarovan.flt.widget.core.timeline.TimelineWidget2 to) {
        return getTimeAt(from, x, to);
    }

    /** The components of the type anywhere below the given one. */
    public static java.util.List findDescendants(Component root, Class type) {
        return root.findChildren(type, true);
    }

    /** The bounds of the component, in the coordinates of to. */
    public static com.drarovan.base.geom.LongRectangle getBounds(Component from, Component to) {
        return new com.drarovan.base.geom.LongRectangle(Math.round(toContainerX(from, 0.0, to)), Math.round(toLocalY(from, 0.0, to)),
            from.getWidth(), from.getHeight());
    }

    /**
     * The position of the point at offset along the axis of from, in the coordinates of to: its x
     * for a horizontal orientation, its y for a vertical one.
     */
    public static long getPosition(Component from, int offset, Component to, com.drarovan.base.geom.Orientation orientation) {
        return Math.round(orientation.isHorizontal() ? toContainerX(from, offset, to) : toLocalY(from, offset, to));
    }

    /** The point x, y of from in the coordinates of to, rounded to whole units. */
    public static com.drarovan.base.geom.Point convertPoint(Component from, double x, double y, Component to) {
        return new com.drarovan.base.geom.Point((int) Math.round(toContainerX(from, x, to)), (int) Math.round(toLocalY(from, y, to)));
    }

    /** The deepest component at the point x, y of the window root, or null. */
    public static Component find(ChangeEvent root, double x, double y) {
        final Component rootComponent = root.getRootComponent();
        return rootComponent != null ? rootComponent.findHitLeaf(x, y, InputModifiers.NONE) : null;
    }

    /** The component hit at x, y of the window root, or its nearest ancestor the filter accepts. */
    public static Component findMatching(ChangeEvent root, double x, double y, LaneFilter filter) {
        final Component hit = find(root, x, y);
        return hit != null ? findMatching(hit, filter) : null;
    }

    /**
     * The same search from an owner given as an object (a gesture controller's owner): a component
     * owner is searched as root; any other owner has no components to hit, so the answer is null.
     */
    public static <T> T find(Object owner, double x, double y, Class<T> type) {
        return owner instanceof Component ? find((Component) owner, x, y, type) : null;
    }

    /**
     * The bounds of the component in the coordinates of the other component, which contains it.
     */
    public static com.drarovan.base.geom.LongRectangle boundsOf(final Component component, final Component to) {
        final com.drarovan.base.geom.LongPoint origin = ComponentGeometry.convertPoint(component, new com.drarovan.base.geom.LongPoint(0, 0), to);
        return new com.drarovan.base.geom.LongRectangle(origin.getX(), origin.getY(), component.getWidth(), component.getHeight());
    }

    /**
     * The position y of from, in the coordinates of the length provider (the component that holds
     * the length): negative when from starts above it. A provider that is no component gives y.
     */
    public static long computeOffset(Component from, long y, LengthProvider to) {
        return to instanceof Component ? Math.round(toLocalY(from, y, (Component) to)) : y;
    }

    /** The x of the point x of from, in the coordinates of to, as a whole pixel (= toLocalPosition). */
    public static long convertX(Component from, long x, Component to) {
        return toLocalPosition(from, x, to);
    }

    /** The rectangle of from, in the coordinates of to (as convertRect). */
    public static com.drarovan.base.geom.DoubleRectangle create(Component from, com.drarovan.base.geom.DoubleRectangle rect, Component to) {
        return convertRect(from, rect, to);
    }
}
