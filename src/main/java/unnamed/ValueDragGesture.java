/*
 * Turns horizontal pointer drags into integer step changes through a value mapping. A press
 * records its x as lastValue. Once the pointer moves at least the threshold away from it, the
 * gesture becomes active, calls onDragStarted once, and reports the step difference between the
 * current x and lastValue. Release reports the same kind of difference while active, and cancel
 * reports zero while active. finishInteraction calls onDragFinished when a drag started and clears
 * the active flag.
 */
package unnamed;

import com.drarovan.windowing_system.NamedDataItem;
import com.drarovan.graphics.GraphicsContext;

abstract class ValueDragGesture extends InteractiveElement {

    /**
     * x of the press; onPressed is its only writer, so each change is measured from the press
     * rather than from the previous event.
     */
    protected double                 lastValue;

    /**
     * Becomes true on the first drag past the threshold and stays true until finishInteraction.
     */
    private boolean                  active;

    final DragValueMapping               mapping;


    public ValueDragGesture(final DragValueMapping theMapping, final ParentView parent) {
        super(parent, false);
        this.mapping = theMapping;
    }


    /**
     * y is ignored; the mapping's zone provider is returned only when the mapping contains x, and
     * null otherwise.
     */
    protected ZoneProvider getPointAt(final double xPos, final double yPos) {
        if (mapping.contains(xPos)) {
            return mapping.getZoneProvider();
        }
        return null;
    }


    @Override
    protected boolean isActive() {
        return active;
    }


    @Override
    public void cancel() {
        // A cancelled active drag reports a change of 0 with no modifiers before the base cancel
        // runs.
        if (active) {
            applyStepChange(0, InputModifiers.NONE);
        }
        super.cancel();
    }


    @Override
    public void onPressed(final PressEvent ev) {
        super.onPressed(ev);
        lastValue = ev.getX();
    }


    @Override
    public void onReleased(final ReleaseEvent ev) {
        super.onReleased(ev);
        if (active) {
            // Same offset as in onDragged: with the press x mapping to step 2 and the release x
            // mapping to step 5, the change passed is 3.
            final int newLogVal = mapping.toStep(ev.getX(), false);
            final int oldLogVal = mapping.toStep(lastValue, false);
            applyStepChange(newLogVal - oldLogVal, ev.getModifiers());
        }
    }


    @Override
    public void onDragged(final DragEvent ev) {
        super.onDragged(ev);

        // Dragging starts once the pointer has moved past the threshold
        if (active || Math.abs(ev.getX() - lastValue) >= getThreshold()) {
            // onDragStarted fires only on the transition from inactive to active.
            if (!active) {
                onDragStarted();
            }
            active = true;
            final int newLogVal = mapping.toStep(ev.getX(), false);
            final int oldLogVal = mapping.toStep(lastValue, false);
            applyStepChange(newLogVal - oldLogVal, ev.getModifiers());
        }
    }


    @Override
    public boolean handlesDrag() {
        return true;
    }


    protected abstract void applyStepChange(int stepChange, InputModifiers modifiers);


    /**
     * Five units converted to pixels by the display.
     */
    private double getThreshold() {
        return getDisplay().toPixels(5L);
    }


    protected void onDragStarted() {}

    protected void onDragFinished() {}


    @Override
    protected void update() {
        super.update();
    }


    /**
     * onDragFinished runs only if a drag actually started. active is cleared after the base call,
     * so isActive still reports true while the base cleanup runs.
     */
    @Override
    protected void finishInteraction() {
        if (active) {
            onDragFinished();
        }
        super.finishInteraction();
        active = false;
    }


    @Override
    protected boolean isHighlighted() {
        return isHovered();
    }


    @Override
    protected void paintForeground(final GraphicsContext g) {
        paint(g);
    }


    @Override
    protected boolean isHovered() {
        return super.isHovered();
    }


    @Override
    protected void paint(final GraphicsContext g) {
        super.paint(g);
    }


    @Override
    protected void animate(final long nanoTime, final double elapsedTime) {
        super.animate(nanoTime, elapsedTime);
        // The mapping is refreshed on each animation tick, after the base animation step.
        mapping.refresh();
    }

    /**
     * Hit testing uses getPointAt, so it yields the zone provider or null.
     */
    @Override
    protected Object getObjectAt(double xPos, double yPos) {
        return getPointAt(xPos, yPos);
    }

  // Hooks its subclass overrides.

  protected abstract void emitValueChange(int newValue, InputModifiers inputModifiers);

  public abstract NamedDataItem getCursor(double y, double y2, InputModifiers inputModifiers);

  protected void onStart()
  {
  }

  protected void onEnd()
  {
  }

  public abstract String getLabel(double y, double y2, InputModifiers inputModifiers);

  protected abstract boolean isDragEnabled();

  protected abstract void paintOverlay(GraphicsContext gc);

    /**
     * A gesture of an adjust drag: the owner maps the values and is the view the gesture is drawn
     * in. The envelope drag state stays with the owner, which reports the drag offset itself.
     */
    protected ValueDragGesture(final AdjustOwner owner, final DragState dragState) {
        this(owner, owner);
    }
}
