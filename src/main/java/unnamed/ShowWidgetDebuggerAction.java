/*
 * Drag interaction that selects the component under a gesture for the widget debugger. While a
 * named target is active, it looks up the handle at the point with debug handling suppressed, then
 * reuses that handle's cursor and owner. Otherwise it prefers the owner of a selection handle, or
 * a selection component, over the nearest component that has a context, and falls back to a plain
 * hit test.
 */
package unnamed;

import com.drarovan.windowing_system.NamedDataItem;

class ShowWidgetDebuggerAction extends AbstractDragInteraction {
    private NamedDataItem cachedAction;
    final ChangeEvent fm;

    protected ShowWidgetDebuggerAction(
            ChangeEvent fm, MouseButton button, double x, double y, InputModifiers modifiers) {
        this.fm = fm;
        if (this.fm.namedTarget != null && this.fm.namedTarget.isActive()) {
            // The flag is raised only for the handle lookup and lowered right after it.
            this.fm.debugSuppressed = true;
            AbstractDragInteraction handle = this.fm.findHandle(button, x, y, modifiers, 0);
            this.fm.debugSuppressed = false;
            // The cursor is taken once, at construction, and returned for every later position.
            this.cachedAction = handle != null ? handle.getCursorShape(x, y, modifiers) : null;
        }
    }

    @Override
    public String getHint(double x, double y, InputModifiers modifiers) {
        return "Show Widget Debugger";
    }

    @Override
    public NamedDataItem getCursorShape(double x, double y, InputModifiers modifiers) {
        return cachedAction;
    }

    @Override
    public void onGesture(GestureStartEvent event) {
        Component hit = null;
        if (this.fm.namedTarget != null && this.fm.namedTarget.isActive()) {
            this.fm.debugSuppressed = true;
            AbstractDragInteraction handle = this.fm.findHandle(event.getButton(), event.getX(), event.getY(), event.getModifiers(), 0);
            this.fm.debugSuppressed = false;
            hit = handle != null ? handle.getOwner() : null;
        } else {
            hit = HitTester.findMatching(this.fm, event.getX(), event.getY(), new HasDebugTargetFilter(this));
            AbstractDragInteraction selectionHandle = this.fm.findHandle(
                    MouseButton.SELECTION, event.getX(), event.getY(), InputModifiers.NONE, 0);
            if (selectionHandle != null) {
                Component candidate = selectionHandle.getOwner();
                // The selection candidate replaces the context hit when there is none or when the
                // candidate is preferred over it.
                if (hit == null || candidate.isPreferredOver(hit)) {
                    hit = candidate;
                }
            } else {
                Component candidate = this.fm.findComponent(MouseButton.SELECTION, event.getX(), event.getY(), InputModifiers.NONE);
                if (candidate != null) {
                    if (hit == null || candidate.isPreferredOver(hit)) {
                        hit = candidate;
                    }
                }
            }
        }

        // If every lookup misses, any component at the point is used; a selection is made only
        // when something was found.
        if (hit == null) {
            hit = HitTester.find(this.fm, event.getX(), event.getY());
        }

        if (hit != null) {
            AppContext.getInstance().select(hit);
        }

    }
}
