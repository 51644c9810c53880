package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.PaddedBox;

/**
 * Detail control view of the timeline editors, the instances that DetailControlWidget describes.
 */
public abstract class DetailControlState extends unnamed.EditableWidget {

    protected DetailControlState() {
    }

    // The object seen as its own type and as each type above it.

    public com.drarovan.flt.widget.core.timeline.DetailControlState copyDetailControlState() {
        return this;
    }

    public Component copyComponent() {
        return this;
    }

    public com.drarovan.ramona.core.Group copyGroup() {
        return this;
    }

    // The expression context of the level: subclasses build and cache theirs.

    /** Drops the cached expression context so that it is built again. */
    protected void invalidateExpressionContext() {
    }

    /** A new expression context holding the names the level puts in it. */
    protected com.drarovan.ramona.expression.eval.EvalContext createExpressionContext() {
        final com.drarovan.ramona.expression.eval.EvalContext context = new com.drarovan.ramona.expression.eval.EvalContext();
        populateExpressionContext(context);
        return context;
    }

    /** Called once the state is attached to its model; subclasses attach what they hold here. */
    public void onAttached() {
    }

    /** Detaches the state from its model; subclasses release what they hold here. */
    public void detach() {
    }

    /** Puts the level's names into a new expression context. */
    protected void populateExpressionContext(com.drarovan.ramona.expression.eval.EvalContext context) {
    }
}
