package com.drarovan.flt.widget.core.timeline;

import unnamed.QuantizeSubdivision;
import unnamed.TooltipProvider;

/**
 * The tooltip of a subdivision: how many parts a beat is divided into.
 */
public class SubdivisionTooltipProvider implements TooltipProvider {
    private final FixedLengthInspectorPanel panel;

    public SubdivisionTooltipProvider(FixedLengthInspectorPanel panel) {
        this.panel = panel;
    }

    @Override
    public String getTooltip(Object item) {
        final QuantizeSubdivision subdivision = (QuantizeSubdivision) item;
        return subdivision.getLabel() + " (" + subdivision.getValue() + " per beat)";
    }
}
