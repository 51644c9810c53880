package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A change in a window's widget tree, as it reaches the window's root: whether the whole tree must
 * be rebuilt, whether the window is shown mirrored, and the scale between model and pixel lengths
 * at the time. The root also finds the drag handle under the pointer and holds the widget that
 * the debugger is aimed at.
 */
public abstract class ChangeEvent extends Component implements EventListener {

    /** Set while a handle is looked up for the debugger, so that the debugger's own is skipped. */
    public boolean debugSuppressed;
    /** The widget the debugger is aimed at, while it is active. */
    public Condition namedTarget;

    private final TopLevelWindowHandle windowHandle;
    private final boolean fullUpdate;
    private final boolean flipped;
    private final double stepSize;
    /** The code that runs each action, by action. */
    private final java.util.Map<Object, Runnable> actionHandlers = new java.util.HashMap<>();

    /** A window root without a platform window of its own, drawn at one pixel per model unit. */
    protected ChangeEvent() {
        this(null, false, false, 1.0);
    }

    protected ChangeEvent(TopLevelWindowHandle windowHandle, boolean fullUpdate, boolean flipped, double stepSize) {
        assert Assertions3.check(stepSize > 0.0);
        this.windowHandle = windowHandle;
        this.fullUpdate = fullUpdate;
        this.flipped = flipped;
        this.stepSize = stepSize;
    }

    /** Every entry source describes itself in an editable form, so any one present has one. */
    public static boolean hasEditableDescription(EntrySource model) {
        return model != null;
    }

    /** Names the code that runs the action. */
    public void Vw(Object action, Runnable handler) {
        actionHandlers.put(action, handler);
    }

    /** An event that reaches the root as its owner: runs the code named for it as an action, if any. */
    @Override
    public void eventOccurred(Object event) {
        final Runnable handler = actionHandlers.get(event);
        if (handler != null) {
            handler.run();
        }
    }

    public TopLevelWindowHandle getWindowHandle() {
        return windowHandle;
    }

    public boolean isFullUpdate() {
        return fullUpdate;
    }

    public boolean isFlipped() {
        return flipped;
    }

    /** Called when the window that owns this root becomes the active one. */
    public abstract void notifyActivated();

    /** Pixels per model unit. */
    public double getStepSize() {
        return stepSize;
    }

    public long toModelLength(long pixels) {
        return Math.round(pixels / stepSize);
    }

    public long fromModelLength(long length) {
        return Math.round(length * stepSize);
    }

    /** The length of the given number of model units, in pixels. */
    public long getLength(int units) {
        return fromModelLength(units);
    }

    /**
     * The drag handle that starts for the button at the point, or null; depth counts the
     * handles passed over. The root widget that owns the tree knows its handles.
     */
    public AbstractDragInteraction findHandle(MouseButton button, double x, double y,
            InputModifiers modifiers, int depth) {
        final Component root = getRootComponent();
        if (root == null || !root.isHitAt(x, y, modifiers)) {
            return null;
        }
        // The path from the root down to the deepest component hit, with the point in each one's own
        // coordinates; the deepest component is asked first.
        final java.util.List<Component> path = new java.util.ArrayList<>();
        final java.util.List<double[]> points = new java.util.ArrayList<>();
        double lx = x;
        double ly = y;
        for (Component c = root; c != null; ) {
            path.add(c);
            points.add(new double[] {lx, ly});
            final Component child = c.findHitChild(lx, ly, modifiers);
            if (child != null) {
                final com.drarovan.base.geom.LongRectangle bounds = child.getBounds();
                lx -= bounds.getX();
                ly -= bounds.getY();
            }
            c = child;
        }
        int passed = 0;
        for (int i = path.size() - 1; i >= 0; i--) {
            final double[] point = points.get(i);
            final AbstractDragInteraction handle = path.get(i).createHitTarget(button, point[0], point[1], modifiers, 1);
            if (handle != null) {
                if (passed == depth) {
                    return handle;
                }
                passed++;
            }
        }
        return null;
    }

    /** The root component of the window's widget tree: the root itself. */
    public Component getRootComponent() {
        return this;
    }

    /** The deepest component at the point that takes the button, or null. */
    public Component findComponent(MouseButton button, double x, double y, InputModifiers modifiers) {
        final Component root = getRootComponent();
        return root != null ? root.findHitLeaf(x, y, modifiers) : null;
    }
}
