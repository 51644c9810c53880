/*
 * Tracks one pointer gesture from its starting event. Each update adds the movement to running
 * totals, records the elapsed time and the largest contact area, and decides whether the press can
 * still be a tap or a hold. setPressAndHold sends press-and-hold or abort gestures to the window
 * only when the sent state changes. fireGesture taps at the target's last point, hides the target
 * and dispatches a snapshot of the latest event together with the accumulated totals; setTarget
 * and component removal call it before a target is switched or dropped.
 */
package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.GestureType;

class GestureTracker {
    GestureTarget target;
    final MousePointerEvent startEvent;
    private PointerEvent currentEvent;
    private double totalDistance;
    private double totalAbsX;
    private double totalAbsY;
    double startX;
    double startY;
    private int timeOffset;
    private boolean heldLong;
    private boolean pressAndHoldSent;
    private boolean tapCandidate;
    private double tapSlop;

    GestureTracker(MousePointerEvent event, GestureTarget target) {
        assert Checks2.check(event != null);
        this.target = target;
        this.startEvent = event;
        this.currentEvent = event;
        this.tapCandidate = true;
        // startX and startY begin as the contact area's width and height, not a position; update
        // keeps the largest values seen.
        this.startX = event.getContactArea().getWidth();
        this.startY = event.getContactArea().getHeight();
        // The event's slop scales the movement threshold that is used in update and in the
        // candidate checks.
        this.tapSlop = event.getSlop().getValue();
    }

    public GestureTarget getTarget() {
        return this.target;
    }

    public void update(TopLevelWindowHandle handle, PointerEvent event) {
        // Only events of the same type as the starting event may be fed in.
        assert Checks2.check(event.getEventType() == this.startEvent.getEventType());

        this.accumulate(event.getDeltaX(), event.getDeltaY());
        this.timeOffset = (int)(event.getTime() - this.startEvent.getTime());
        this.currentEvent = event;
        this.startX = Math.max(this.startX, event.getContactArea().getWidth());
        this.startY = Math.max(this.startY, event.getContactArea().getHeight());
        boolean wasHeld = this.heldLong;
        // a press counts as held after 500 ms
        this.heldLong = event.getTime() - this.startEvent.getTime() > 500L;
        // The movement threshold is 25 slop units; with a slop of 2.0, a total path under 50 still
        // counts as small.
        boolean smallSlop = this.totalDistance < 25.0 * this.tapSlop;
        // Moving past the threshold before the hold time ends tap candidacy for good; once the
        // hold time has passed, movement no longer clears it.
        if (!this.heldLong && !smallSlop) {
            this.tapCandidate = false;
        }

        // A short press that moved this far has just lost candidacy, so this fires only for a
        // press that was already held before this update and has now moved past the threshold.
        if ((wasHeld || !this.heldLong) && this.tapCandidate && !smallSlop) {
            this.setPressAndHold(handle, false);
        }

    }

    public void accumulate(double x, double y) {
        // The total is the path length, the sum of step lengths, not the displacement: steps (3,4)
        // then (-3,-4) give 10, while each absolute axis total gives 6 and 8.
        this.totalDistance += Math.sqrt(x * x + y * y);
        this.totalAbsX += Math.abs(x);
        this.totalAbsY += Math.abs(y);
    }

    /**
     * Both candidate checks are recomputed from the totals and the hold flag; they do not read
     * tapCandidate.
     */
    public boolean isTapCandidate() {
        return !this.heldLong && this.totalDistance < this.tapSlop * 25.0;
    }

    public boolean isHoldCandidate() {
        return this.heldLong && this.totalDistance < this.tapSlop * 25.0;
    }

    public int getTimeOffset() {
        return this.timeOffset;
    }

    public double getTotalDistance() {
        return this.totalDistance;
    }

    public double getTotalAbsX() {
        return this.totalAbsX;
    }

    public double getTotalAbsY() {
        return this.totalAbsY;
    }

    public void setPressAndHold(TopLevelWindowHandle handle, boolean press) {
        // Sends only on a change of state; the state starts false, so an abort when nothing was
        // sent is skipped.
        if (pressAndHoldSent != press) {

            handle.handleGesture(currentEvent.getEventType()
                    , press ? GestureType.TouchPressAndHold : GestureType.TouchPressAndHoldAbort
                    , (int)this.currentEvent.getX(), (int)this.currentEvent.getY());
            pressAndHoldSent = press;
        }
    }

    public void fireGesture() {
        // Does nothing without a target; the tap uses the target's last point, truncated to int.
        if (target != null) {
            PointerEvent ev = this.currentEvent;
            DoublePoint pt = target.getLastPoint();
            ev.getWindow().handleTap(ev.getEventType(), false, (int)pt.getX(), (int)pt.getY());

            this.target.hide();
            // The local position is the root position minus the delegate's screen position; startX
            // and startY carry the largest contact width and height.
            GestureSnapshot snapshot = new GestureSnapshot(this.target.getDelegate(),
                    ev.getTime(),
                    ev.getPointerType(),
                    ev.getSpanX(),
                    ev.getSpanY(),
                    ev.getRootX() - this.target.getDelegate().getScreenPosition().getX(),
                    ev.getRootY() - this.target.getDelegate().getScreenPosition().getY(),
                    ev.getRootX(), ev.getRootY(),
                    ev.getX(), ev.getY(),
                    ev.getDeltaX(), ev.getDeltaY(),
                    this.startX, this.startY,
                    ev.getEventType(),
                    this.getTimeOffset(), this.getTotalDistance(),
                    this.getTotalAbsX(), this.getTotalAbsY(),
                    ev.getContactArea(), ev.getTipTypes(),
                    ev.getScreenX(), ev.getScreenY());
            this.target.dispatch(snapshot);
        }

    }

    /**
     * Any current target is fired and ended before the next one begins; next must not be null,
     * since begin is called on it.
     */
    public void setTarget(GestureTarget next) {
        if (this.target != null) {
            this.fireGesture();
            this.target.end();
        }

        this.target = next;
        next.begin();
    }

    void onComponentRemoved(Component component) {
        if (this.target != null) {
            Component current = this.target.getDelegate();
            // Fires when the removed component is the target's delegate or the delegate is
            // preferred over it; the target itself stays set.
            if (current == component || current.isPreferredOver(component)) {
                this.fireGesture();
            }

        }
    }


}
