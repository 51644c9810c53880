package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.interaction.LaneEditInteraction;

import java.util.Collections;

import unnamed.AutomationLane;
import unnamed.MouseButton;
import unnamed.InputModifiers;
import unnamed.LaneHandle;
import unnamed.TimeGrid;

/**
 * A press on a lane outside its events' layout (the detached press): inserts an event at the
 * pressed time, with the value the lane has there, and drags it.
 */
public class LaneDrawInteraction extends LaneEditInteraction {
    private final MouseButton clickType;

    public LaneDrawInteraction(AutomationLaneBase widget, AutomationLane lane, LaneHandle handle, TimeGrid grid,
        double position, double value, MouseButton clickType, DoublePoint point, InputModifiers input) {
        super(widget, lane, handle, grid, point, input, position, value, null, Collections.EMPTY_LIST, null, null);
        this.clickType = clickType;
    }

    public MouseButton getClickType() {
        return clickType;
    }
}
