/*
 * Scrolls the controller's ramp on one axis. A STEPS event eases by the event delta using the
 * controller's step size and the fast modifier, while a PIXELS event converts the delta to ticks,
 * multiplies it by five when fast and shifts the ramp. Any other unit throws AssertionError when
 * assertions are enabled and is handled as pixels when they are not.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;

public class StepScrollHandler extends AbstractScrollHandler {
    private final Orientation axis;
    private static final boolean assertionsOff;
    final ViewController controller;

    static {
        // Uses ViewController's assertion status, not this class's.
        assertionsOff = !ViewController.class.desiredAssertionStatus();
    }

    public StepScrollHandler(ViewController controller, Orientation orientation) {
        super(controller);
        this.controller = controller;
        this.axis = orientation;
    }

    @Override
    public void onScaledEvent(ScaledEvent event) {
        if (event.getUnit() == ScrollUnit.STEPS) {
            int delta = event.getDelta();
            boolean fast = event.getModifiers().isFast();
            this.controller.getRamp(this.axis).moveByWithEase(delta, fast, this.controller.getStepSize());
        } else if (assertionsOff || Checks.check(event.getUnit() == ScrollUnit.PIXELS)) {
            long ticks = this.controller.pixelsToTicks(event.getDelta());
            if (event.getModifiers().isFast()) {
                // Example: if pixelsToTicks returns 10, a fast scroll shifts the ramp by 50 ticks.
                ticks *= 5;
            }
            this.controller.getRamp(this.axis).shift(ticks);
        } else {
            throw new AssertionError();
        }
    }
}
