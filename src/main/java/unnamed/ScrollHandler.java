/*
 * Turns scaled scroll events into moves on the controller's ramp for one axis. A STEPS event calls
 * stepBy and a PIXELS event calls stepByScaled, each passing the event's delta and its delta along
 * the axis. Any other unit throws AssertionError when assertions are enabled and is handled as
 * pixels when they are not.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;

public class ScrollHandler extends AbstractScrollHandler {
    private final Orientation axis;
    private static final boolean assertionsOff;
    final ViewController controller;

    static {
        // Uses ViewController's assertion status, not this class's.
        assertionsOff = !ViewController.class.desiredAssertionStatus();
    }

    protected ScrollHandler(ViewController controller, Orientation orientation) {
        super(controller);
        this.controller = controller;
        this.axis = orientation;
    }

    @Override
    public void onScaledEvent(ScaledEvent event) {
        int i = event.getDelta();
        ScrollUnit unit = event.getUnit();
        if (unit == ScrollUnit.STEPS) {
            this.controller.getRamp(this.axis).stepBy(i, event.getDelta(this.axis));
        } else if (assertionsOff || Checks.check(unit == ScrollUnit.PIXELS)) {
            this.controller.getRamp(this.axis).stepByScaled(i, event.getDelta(this.axis));
        } else {
            throw new AssertionError();
        }
    }
}
