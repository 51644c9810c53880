package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline delegate as its context adapter: the concrete delegate type that
 * TimelineDelegateBase.getContextAdapter casts itself to before the shared adapter adapts it.
 */
public abstract class ContextAdapter extends TimelineDelegateBase implements com.drarovan.ramona.core.Context2, StateHolder {
    protected ContextAdapter() {
    }
}
