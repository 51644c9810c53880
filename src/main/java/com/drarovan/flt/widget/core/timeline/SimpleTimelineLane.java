/*
 * Builds a plain timeline lane over a slot container and a lane host. A static factory binds the
 * slots, parent and ownership, runs the init hook and then calls completeInit before returning the
 * widget; the assert checks construction only when assertions are enabled.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractSlotContainer;
import unnamed.Assertions3;
import unnamed.LaneHost;

public class SimpleTimelineLane extends TimelineWidgetBase2 {
    public static SimpleTimelineLane create(final AbstractSlotContainer slots, final LaneHost parent, final boolean owner) {
        final SimpleTimelineLane widget = new SimpleTimelineLane();
        widget.initialize(slots, parent, owner);
        widget.completeInit();
        assert Assertions3.check(widget.isConstructed());
        return widget;
    }

    protected SimpleTimelineLane() {
    }

    protected final void initialize(final AbstractSlotContainer slots, final LaneHost parent, final boolean owner) {
        super.bind(slots, parent, owner);
        this.initHook();
    }
}
