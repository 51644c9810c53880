/*
 * Base for pointer-drag interactions that run on an owning component. start records owner, button,
 * start point and modifiers, and it must come first, since most other methods reach the owner or
 * its display host; enterMode then registers the interaction with the owner and makes it the
 * host's focus target. handleDragEvent sums each move into offsets and a travelled distance; for
 * absolute events of a continuous interaction it also hides the pointer and writes a clamped
 * position into the event, before onDragEvent and the tooltip refresh run. commitDrag fires the
 * one-shot completion callback, puts a hidden pointer back at the clamped end point and hides any
 * tooltip this interaction showed.
 */
package unnamed;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.windowing_system.NamedDataItem;

public abstract class AbstractDragInteraction implements Ownable, DragInteraction, InputResponse {

    /**
     * The component the interaction runs on. start sets it and nothing in this class clears it, so
     * a second start on the same object fails its first assertion.
     */
    private Component owner;
    /**
     * start fills this only while it is still null, so the first owner stays until
     * setOriginalOwner replaces it.
     */
    private Component originalOwner;
    private MouseButton mode;
    private double startX;
    private double startY;
    /**
     * Becomes true on the first absolute event of a continuous drag, when the pointer is hidden.
     * It goes back to false in commitDrag once the pointer is shown again.
     */
    private boolean dragStarted;
    /**
     * Running sums of motion since start. verifyReset asserts that both offsets are zero, but
     * nothing here sets them back.
     */
    private double accumulatedX;
    private double accumulatedY;
    private double accumulatedDistance;
    private InputModifiers modifierKeys;

    /**
     * Lets hideTooltip skip the host call when no tooltip from this interaction is up.
     */
    private boolean tooltipShown;
    /**
     * One-shot: commitDrag calls it at most once and then drops it.
     */
    private CompletionCallback callback;

    protected AbstractDragInteraction() {
    }

    /**
     * The assertions demand a fresh object, a non-null owner and non-null modifiers.
     */
    public void start(Component owner, MouseButton mode, double startX, double startY, InputModifiers modifierKeys) {
        assert Checks2.check(this.owner == null);
        assert Checks2.check(owner != null);
        assert Checks2.check(modifierKeys != null);
        this.owner = owner;
        this.mode = mode;
        this.startX = startX;
        this.startY = startY;
        this.modifierKeys = modifierKeys;

        if (originalOwner == null) {
            this.originalOwner = owner;
        }
    }

    final boolean isActive() {
        return owner != null;
    }

    public final double getStartX() {
        return startX;
    }

    public final double getStartY() {
        return startY;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }

        // Requiring the exact same class keeps a subclass from equalling its base, so the cast
        // below cannot fail.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }

        return isSameAs((AbstractDragInteraction) other);
    }

    @Override
    public int hashCode() {
        // Built only from owner and mode, which isSameAs compares by reference, so objects that
        // are equal always get the same hash.
        return 31 * System.identityHashCode(owner) + System.identityHashCode(mode);
    }

    protected boolean isSameAs(AbstractDragInteraction other) {
        return owner == other.owner
                && mode == other.mode
                && startX == other.startX
                && startY == other.startY
                && modifierKeys.equals(other.modifierKeys);
    }

    public void enterMode(MouseButton mode, InputModifiers modifierKeys) {
        // Needs start to have run, because owner is dereferenced. The mode and modifiers passed in
        // go to the host, not to this object's fields.
        owner.registerInteraction(this);
        owner.getDisplayHost().setFocusTarget(this, mode, modifierKeys);
    }

    public void detachFromView() {
        // Only the first host whose hover target is this interaction has its focus cleared; the
        // loop stops there.
        for (final DisplayHost host : AppContext.getInstance().getDisplayHosts()) {
            if (host.getHoverTarget() == this) {
                host.clearFocus();
                break;
            }
        }
    }

    protected void onMove(final double x, final double y) {
    }

    protected void onRelease(InputModifiers inputModifiers) {
        // The owner activates the interaction before the tooltip is shown at the start point.
        getOwner().activateInteraction(this);
        showTooltip(inputModifiers);
    }

    protected void endSession() {
        // Only a running session may be ended: the owner has to exist and report an active
        // interaction before it is deactivated.
        assert Checks2.check(getOwner() != null);
        assert Checks2.check(getOwner().hasActiveInteraction());
        getOwner().deactivateInteraction(this);
        hideTooltip();
    }

    protected void showTooltip(final InputModifiers modifierKeys) {
        final String t = getTooltipText(modifierKeys);
        // A null or empty text shows nothing and leaves tooltipShown unchanged, so showText's own
        // assertions are never hit from here.
        if (t != null && !t.isEmpty()) {
            showText(t, getTooltipPriority(), createTooltip(startX, startY));
        }
    }

    protected void showTooltipForEvent(final DragEvent event) {
        final String t = getTooltipTextFor(event);
        if (t != null && !t.isEmpty()) {
            showText(t, getTooltipPriorityFor(), createTooltipAt(event.getX(), event.getY()));
        }
    }

    protected void showText(final String t, final int priority, final TooltipPlacement tooltipPlacement) {
        assert Checks2.check(t != null);
        assert Checks2.check(!t.isEmpty());
        getOwner().getDisplayHost().showTooltip(t, priority, tooltipPlacement);
        tooltipShown = true;
    }

    protected void hideTooltip() {
        if (tooltipShown) {
            getOwner().getDisplayHost().hideTooltip();
            tooltipShown = false;
        }
    }

    public final void collectHints(double x, double y, MouseButton mode, InputModifiers modifierKeys, int stackingIndex, HintCollector hintCollector ) {
        // Both hints go to the collector with the same button, modifiers and stacking index. A
        // null hint is skipped, and extra hints are added only when the collector asks for them.
        String hint = getHint(x, y, modifierKeys);
        if (hint!= null) {
            hintCollector.addHint(hint, mode, modifierKeys, stackingIndex);
        }
        String secondaryHint = getSecondaryHint(x, y, modifierKeys);
        if (secondaryHint != null) {
            hintCollector.addSecondaryHint(secondaryHint, mode, modifierKeys, stackingIndex);
        }
        if (hintCollector.wantsExtraHints()){
            addExtraHints(hintCollector);
        }
    }

    public String getHint(double x, double y, InputModifiers modifierKeys ) {
        return null;
    }

    public String getSecondaryHint(double x, double y, InputModifiers modifierKeys) {
        return null;
    }

    public void addExtraHints(HintCollector hintCollector) {
    }

    public DisplayHost getPanel(){
        return owner.getDisplayHost();
    }

    public void close() {
        detachFromView();
    }

    public NamedDataItem getCursorShape(double x, double y, InputModifiers modifierKeys) {
        return null;
    }

    protected String getTooltipText(final InputModifiers modifierKeys) {
        return null;
    }

    protected int getTooltipPriority() {
        return 50;
    }

    protected TooltipPlacement createTooltip(final double startX, final double startY) {
        // The tooltip sits 12 to the right of and 8 below the point in screen terms. For example,
        // owner screen position (100, 200) and point (30.7, 40.2) give (142, 248), because the
        // casts to long drop the fractions.
        LongPoint pos = getOwner().getScreenPosition();
        ChangeEvent ke = owner.getLastChangeEvent();

        assert Checks2.check(ke != null);

        // When there is no change event and assertions are off, the tooltip is simply not flipped.
        final boolean flipTooltipX = ke != null && ke.isFlipped();
        return new AnchoredTooltipPlacement(owner.getDisplayHost(), pos.getX() + (long) startX + 12, pos.getY() + (long) startY + 8, flipTooltipX);
    }

    protected String getTooltipTextFor(final DragEvent event) {
        return getTooltipText(event.getModifiers());
    }

    protected int getTooltipPriorityFor() {
        return getTooltipPriority();
    }

    protected TooltipPlacement createTooltipAt(final double x, final double y) {
        return createTooltip(x, y);
    }

    public NamedDataItem getCursorShapeAt(final double x, final double y, final InputModifiers modifierKeys) {
        return getCursorShape(x, y, modifierKeys);
    }

    public String getSecondaryHintAt(final double x, final double y) {
        return null;
    }

    public String getHintAt(final double x, final double y) {
        return null;
    }

    @Override
    public Component getOwner() {
        return owner;
    }

    public void onGesture(final GestureStartEvent gestureEvent) {
    }

    /**
     * The view is released only when the ending gesture leaves no button held.
     */
    public void onGestureEnd(final GestureEndEvent gestureEvent) {
        if (!gestureEvent.getButtons().hasAny()) {
            detachFromView();
        }
    }

    final void handleDragEvent(final DragEvent dragEvent) {
        final double dx = dragEvent.getDx();
        final double dy = dragEvent.getDy();

        // Only absolute events of a continuous or already started drag go through the delta hooks
        // and rewrite the event's position; every other event adds its raw dx and dy. In every
        // case the distance grows by the length of the step, so dx 3 and dy 4 add 5.
        if (dragStarted || isContinuous()) {
            if (dragEvent.isRelative()) {
                accumulatedX += dx;
                accumulatedY += dy;
                accumulatedDistance += Math.sqrt(dx * dx + dy * dy);
            } else {
                // The pointer is hidden once per drag. dragStarted records this so that commitDrag
                // knows to show it again.
                if (!dragStarted) {
                    getPanel().getPointer().setHidden(true);
                    dragStarted = true;
                }

                double deltaX = getDeltaX(dragEvent);
                accumulatedX += deltaX;

                double deltaY = getDeltaY(dragEvent);
                accumulatedY += deltaY;
                accumulatedDistance += Math.sqrt(deltaX * deltaX + deltaY * deltaY);

                // The adjusted position is the start point plus the offset so far on each axis
                // that is not fixed, clamped into the owner. For example, start x 10 with
                // accumulated x -25 gives clampX(-15), which is 0.
                dragEvent.setAdjustedPosition(clampX(startX + (isXFixed() ? 0 : accumulatedX)),
                        clampY(startY + (isYFixed() ? 0 : accumulatedY)),
                        deltaX, deltaY);
            }
        } else {
            accumulatedX += dx;
            accumulatedY += dy;
            accumulatedDistance += Math.sqrt(dx * dx + dy * dy);
        }

        // Subclass handling sees the event after the position rewrite, and the tooltip is then
        // refreshed at the event's position.
        onDragEvent(dragEvent);

        showTooltipForEvent(dragEvent);
    }

    /**
     * Handles a drag.
     *
     * @param dragEvent the drag event to handle
     *
     * @implSpec Only called when {@link #acceptsDrag()} returns {@code true}. The default implementation does
     * nothing.
     */
    public void onDragEvent(final DragEvent dragEvent) {
        assert Checks2.check(acceptsDrag());
    }

    /**
     * @return whether this drag interaction wants to receive drag events.
     */
    public boolean acceptsDrag(){
        return false;
    }

    protected boolean isContinuous() {
        return false;
    }

    protected boolean isXFixed() {
        assert Checks2.check(isContinuous());
        return false;
    }

    protected boolean isYFixed() {
        assert Checks2.check(isContinuous());
        return false;
    }

    /**
     * Hook for the step that an absolute event adds. The default uses the event's own dx, and the
     * assertion limits these hooks to continuous interactions.
     */
    protected double getDeltaX(final DragEvent dragEvent) {
        assert Checks2.check(isContinuous());
        return dragEvent.getDx();
    }

    protected double getDeltaY(final DragEvent dragEvent) {
        assert Checks2.check(isContinuous());
        return dragEvent.getDy();
    }

    /**
     * Keeps a coordinate between 0 and the owner's width, so with a width of 200 a value of 250
     * becomes 200.
     */
    protected double clampX(double dx) {
        assert Checks2.check(isContinuous());
        return MathUtils.clamp(dx, 0, getOwner().getWidth());
    }

    protected double clampY(double dy) {
        assert Checks2.check(isContinuous());
        return MathUtils.clamp(dy, 0, getOwner().getHeight());
    }

    protected double getAccumulatedX() {
        return accumulatedX;
    }

    protected double getAccumulatedY() {
        return accumulatedY;
    }

    protected double getAccumulatedDistance() {
        return accumulatedDistance;
    }

    public boolean allowsHover() {
        return true;
    }

    public boolean allowsDrag() {
        return true;
    }

    public Component getOriginalOwner() {
        return originalOwner;
    }

    public void setOriginalOwner(Component owner) {
        originalOwner = owner;
    }

    public void validateEnd() {
        assert Checks2.check(isCancellable());
    }

    public void validateUpdate() {
        assert Checks2.check(isCancellable());
    }

    public boolean isCancellable() {
        return false;
    }

    protected boolean acceptsKeyPress() {
        return false;
    }

    protected void onKeyPressed(final GraphicsContext event) {
        assert Checks2.check(acceptsKeyPress());
    }

    protected boolean acceptsKeyRelease() {
        return false;
    }

    protected void onKeyRelease(final GraphicsContext event) {
        assert Checks2.check(acceptsKeyRelease());
    }

    protected void onFrame(final long time, final double elapsed) {
        assert Checks2.check(acceptsKeyRelease());
        assert Checks2.check(getOwner().hasActiveInteraction());
    }

    /** Whether the interaction draws over its owner while it runs; the base draws nothing. */
    public boolean wantsToPaint() {
        return false;
    }

    protected void paint(final GraphicsContext gc) {
    }

    /** Whether the interaction keeps a preview drawn until the drag has ended. */
    public boolean wantsToPaintPreview() {
        return false;
    }

    protected void paintPreview(final GraphicsContext gc) {
    }

    /** Draws the interaction over its owner as the owner paints: its paint, then its preview, those it wants. */
    public final void paintOverOwner(final GraphicsContext gc) {
        if (wantsToPaint()) {
            paint(gc);
        }
        if (wantsToPaintPreview()) {
            paintPreview(gc);
        }
    }

    protected void verifyReset() {
        assert Checks2.check(accumulatedX == 0);
        assert Checks2.check(accumulatedY == 0);
    }

    protected void commitDrag() {
        // The callback is dropped after it runs, so a repeated commit does not fire it again.
        // SelectionInteraction uses it to reset its own gesture state.
        if (callback != null) {
            callback.onCompleted();
            callback = null;
        }

        if (dragStarted) {
            // The pointer comes back to where the drag's clamped position ended, using the same
            // formula as handleDragEvent, before it is made visible again.
            final double x = clampX(startX + (isXFixed() ? 0 : accumulatedX));
            final double y = clampY(startY + (isYFixed() ? 0 : accumulatedY));
            getOwner().movePointerTo(x, y);
            getPanel().getPointer().setHidden(false);
            dragStarted = false;
        }

        hideTooltip();
    }

    /**
     * Sets a callback to trigger once the drag has been committed. The {@link CompletionCallback#onCompleted()} method
     * gets called when the drag is committed.
     */
    public void setCallback(final CompletionCallback callback) {
        this.callback = callback;
    }

    public boolean canCommit() {
        return false;
    }

    /**
     * The modifiers held during the interaction changed: they are kept, and a tooltip that is
     * showing, whose text depends on them, is shown again for them.
     */
    protected void onModifiersChanged(final InputModifiers modifiers) {
        this.modifierKeys = modifiers;
        if (tooltipShown) {
            showTooltip(modifiers);
        }
    }

    /** Starts the interaction (as start does). */
    public void begin(Component owner, MouseButton mode, double startX, double startY, InputModifiers modifierKeys) {
        start(owner, mode, startX, startY, modifierKeys);
    }

    /** Handles a click on the owner: the interaction takes the event's button and modifiers. */
    public void handleEvent(final ActionEvent event) {
        enterMode(event.getButton(), event.getModifiers());
    }

    /**
     * Whether the pointer is hidden while the drag runs: handleDragEvent hides it for a continuous
     * interaction, and commitDrag shows it again.
     */
    protected boolean hidesCursor() {
        return isContinuous();
    }
}
