/*
 * Base for panels drawn over a host widget. Subclasses supply sizing, dismissal, drag handling and
 * pointer handling, while this class keeps the host and the background. finishSetup wraps
 * finishCreation, and isSetUp reports the matching isCreated state, so setup must be finished
 * before isSetUp returns true. By default the panel draws nothing, is never hit and offers no
 * action.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;

/**
 * Panel that floats over other widgets and is dismissed by a dismiss event.
 */
public abstract class FloatPanel extends GridChild {

    /** The widget the panel floats over. */
    protected OverlayHost container;
    /**
     * Set only through setBackground, which repaints straight away.
     */
    private Background background;

    protected void setHost(OverlayHost host) {
        // The constructor does not set the host; container stays null until this is called, unless
        // a subclass assigns it directly.
        this.container = host;
    }

    public void setBackground(Background background) {
        this.background = background;
        // The repaint follows the assignment so that the next paint sees the new background.
        repaint();
    }

    /** Ends the set-up of a new panel. */
    protected void finishSetup() {
        finishCreation();
    }

    public boolean isSetUp() {
        return isCreated();
    }

    /** A size in device-independent pixels, at the panel's scale. */
    protected LongSize createSize(long width, long height) {
        // Each dimension is scaled separately: createSize(100, 40) gives a LongSize of
        // scaledPixels(100) by scaledPixels(40).
        return new LongSize(scaledPixels(width), scaledPixels(height));
    }

    /**
     * Empty by default; a subclass that does not override this paints nothing.
     */
    protected void draw(GraphicsContext graphicscontext) {
    }

    protected NamedConsumerWidget findAction(double x, double y, InputModifiers modifiers) {
        // Null means no action lies under the point; subclasses override this to return one.
        return null;
    }

    protected boolean hitTest(double x, double y, InputModifiers modifiers, DoubleRectangle wrapBounds) {
        // False by default, so a panel that does not override this never claims a hit.
        return false;
    }

    /**
     * Each subclass decides how it closes in response to the event.
     */
    public abstract void dismiss(DismissEvent al1);

    protected abstract LongSize getMinimumSize();

    protected abstract LongSize getPreferredSize();

    protected abstract LongSize getMaximumSize();

    public abstract DragPositionSource getDragPositionSource(double x, double y, ClipboardContent clipboardcontent);

    protected abstract AbstractDragInteraction createDragInteraction(MouseButton modifier, double x, double y, InputModifiers modifiers, int count);

    public abstract PointerInteraction createPointerInteraction(double x, double y, InputModifiers modifiers, DoubleRectangle bounds, int count);

    protected void onAttach() {
    }

    protected void onDetach() {
    }
}
