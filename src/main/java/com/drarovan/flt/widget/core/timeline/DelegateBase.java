package com.drarovan.flt.widget.core.timeline;


/**
 * Base of the timeline delegates.
 */
public abstract class DelegateBase extends com.drarovan.flt.widget.core.timeline.DetailControlState {

    protected DelegateBase() {
    }

    // This delegate at the levels of its type, and the type that describes the delegates
    // (SharedContext) at the type levels.

    public DelegateBase getBase() {
        return this;
    }

    public com.drarovan.ramona.core.Context2 getContext() {
        return this;
    }

    public DetailControlState getDetailState() {
        return this;
    }

    public unnamed.PaddedBox getPaddedBox() {
        return this;
    }

    public com.drarovan.ramona.core.Group getGroup() {
        return this;
    }

    public unnamed.Device2 getDevice() {
        return SharedContext.INSTANCE;
    }

    public DetailControlWidget getDetailControl() {
        return SharedContext.INSTANCE;
    }

    public unnamed.PeerLayout getPeerLayout() {
        return SharedContext.INSTANCE;
    }
}
