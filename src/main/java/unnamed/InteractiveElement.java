package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * An element of a view that the pointer interacts with: it follows hovers, presses, drags and
 * releases, paints itself, and finishes its interaction on release or cancel.
 */
public abstract class InteractiveElement {
    private final ParentView parent;
    private final boolean focusable;
    private boolean hovered;
    private boolean pressed;

    protected InteractiveElement(final ParentView parent, final boolean focusable) {
        this.parent = parent;
        this.focusable = focusable;
    }

    /** The view the element is shown in. */
    public ParentView getDisplay() {
        return parent;
    }

    public boolean isFocusable() {
        return focusable;
    }

    /** Whether an interaction of the element is in progress. */
    protected boolean isActive() {
        return pressed;
    }

    public void onPressed(final PressEvent event) {
        pressed = true;
        update();
    }

    public void onDragged(final DragEvent event) {
        update();
    }

    public void onReleased(final ReleaseEvent event) {
        finishInteraction();
    }

    /** Ends an interaction in progress without its result. */
    public void cancel() {
        finishInteraction();
    }

    /** Ends the interaction. */
    protected void finishInteraction() {
        pressed = false;
        update();
    }

    /** Whether the element takes drags. */
    public boolean handlesDrag() {
        return false;
    }

    public void setHovered(final boolean hovered) {
        if (this.hovered != hovered) {
            this.hovered = hovered;
            update();
        }
    }

    protected boolean isHovered() {
        return hovered;
    }

    protected boolean isHighlighted() {
        return isActive();
    }

    /** Repaints the element after a change. */
    protected void update() {
        parent.repaint();
    }

    /** Paints the element; the base paints nothing of its own. */
    protected void paint(final GraphicsContext g) {
    }

    /** Paints over the view's content. */
    protected void paintForeground(final GraphicsContext g) {
    }

    /** Follows a frame of the view's animation. */
    protected void animate(final long nanoTime, final double elapsedTime) {
    }

    /** The object of the element at the point, or null. */
    protected abstract Object getObjectAt(double xPos, double yPos);
}
