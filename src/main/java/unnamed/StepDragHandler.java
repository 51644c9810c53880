/*
 * Moves a step control by whole steps while it is dragged; drag start does nothing and every
 * gesture event reports as handled.
 */
package unnamed;

class StepDragHandler extends AbstractDragHandler
{
	final StepControl stepper;

	@Override
	public void onStart(DragStartEvent event) {
	}

	@Override
	public void onDrag(DragEvent event) {
		// The delta is truncated to an int, turned into a step count by the control, then scaled
		// by stepSize; for example, 3 steps with stepSize 2 move the control by 6.
		int i = stepper.computeStep((int) event.getDelta(), !event.getModifiers().isEnabled()) * stepper.stepSize;
		stepper.moveBy(i);
	}

	@Override
	public EventResult onEvent(GestureEvent event) {
		return EventResult.HAD_ACTION;
	}

	@Override
	public boolean isDragEnabled() {
		return false;
	}

	public StepDragHandler(StepControl control, Component component) {
		super(component);
		stepper = control;
	}
}
