package com.drarovan.flt.widget.core.timeline;

import unnamed.FixedLengthAmount;
import unnamed.TooltipProvider;

/**
 * The tooltip of a fixed length amount: the length the recording is rounded to.
 */
public class QuantizeTooltipProvider implements TooltipProvider {
    private final FixedLengthInspectorPanel panel;

    public QuantizeTooltipProvider(FixedLengthInspectorPanel panel) {
        this.panel = panel;
    }

    @Override
    public String getTooltip(Object item) {
        final int bars = ((FixedLengthAmount) item).getBars();
        return "Round the length to " + bars + (bars == 1 ? " bar" : " bars");
    }
}
