/*
 * Lane filter that accepts any component with a non-null context; accepts casts its target to
 * Component, so a target of another type throws.
 */
package unnamed;

class HasDebugTargetFilter implements LaneFilter {
    final ShowWidgetDebuggerAction action;

    HasDebugTargetFilter(ShowWidgetDebuggerAction action) {
        this.action = action;
    }

    public boolean matches(Component e) {
        return e.getContext() != null;
    }

    @Override
    public boolean accepts(Object target) {
        return matches((Component)target);
    }
}
