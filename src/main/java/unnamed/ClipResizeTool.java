/*
 * Pointer tool that routes events only to components that accept tool events. Each event is
 * rebuilt as an accepted or a rejected tool event, with every field passed through unchanged.
 */
package unnamed;

public class ClipResizeTool extends PointerTool {

    @Override
    protected void dispatchAccepted(Component component, long time, InputModifiers modifiers, boolean touch, MouseButtonSet buttons, double x, double y, double screenX, double screenY, double windowX, double windowY, double dx, double dy, boolean relative, boolean tablet, double pressure) {
        // The assertion repeats the accepts test, so the two must stay in step or accepted
        // dispatch trips it.
        assert Checks2.check(component.acceptsToolEvents());
        component.dispatchAcceptedToolEvent(new AcceptedToolEvent(component, time, modifiers, touch, buttons, x, y, screenX, screenY, windowX, windowY, dx, dy, relative, tablet, pressure));
    }

    @Override
    protected void dispatchRejected(Component component, long time, InputModifiers modifiers, boolean touch, MouseButtonSet buttons, double x, double y, double screenX, double screenY, double windowX, double windowY, double dx, double dy, boolean relative, boolean tablet, double pressure) {
        component.dispatchRejectedToolEvent(new RejectedToolEvent(component, time, modifiers, touch, buttons, x, y, screenX, screenY, windowX, windowY, dx, dy, relative, tablet, pressure));
    }

    @Override
    protected boolean accepts(Component component) {
        return component.acceptsToolEvents();
    }
}
