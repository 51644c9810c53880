/*
 * Wraps a launch slot or scene as a canvas. Its item root is the project's launch slots, reached
 * through the target as a Source.
 */
package com.drarovan.flt.app.testing;

import unnamed.LaunchSlots;
import unnamed.Source;
import unnamed.ItemContainer;

public abstract class TestSlotOrScene extends TestModelObject implements Canvas {
    protected TestSlotOrScene(DrarovanStudioTest test, com.drarovan.ramona.core.Group target) {
        super(test, target);
    }

    public LaunchSlots getLaunchSlots() {
        // The target is cast to Source to reach its project and that project's context.
        return ((Source) this.target).getProject().getContext().getLaunchSlots();
    }

    public TestInsertion createSlotView() {
        // The slot view is a ClipMarker built on this wrapper.
        return new ClipMarker(this);
    }

    @Override
    public ItemContainer getRoot() {
        return getLaunchSlots();
    }
}
