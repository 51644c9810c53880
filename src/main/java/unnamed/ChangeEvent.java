package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A change in a window's widget tree, as it reaches the window's root: whether the whole tree must
 * be rebuilt, whether the window is shown mirrored, and the scale between model and pixel lengths
 * at the time. The root also finds the drag handle under the pointer and holds the widget that
 * the debugger is aimed at.
 */
public abstract class ChangeEvent extends Component {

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
    public abstract AbstractDragInteraction findHandle(MouseButton button, double x, double y,
            InputModifiers modifiers, int depth);

    /** The root component of the window's widget tree. */
    public abstract Component getRootComponent();

    /** The deepest component at the point that takes the button, or null. */
    public Component findComponent(MouseButton button, double x, double y, InputModifiers modifiers) {
        final Component root = getRootComponent();
        return root != null ? root.findHitLeaf(x, y, modifiers) : null;
    }
}
