package com.drarovan.flt.widget.core.timeline;

import unnamed.FixedLengthAmount;
import unnamed.LabelProvider;
import unnamed.LabelValue;
import unnamed.StringLabel;

/**
 * Labels a fixed length amount by its number of bars, such as "4 bars".
 */
public class QuantizeLabelProvider implements LabelProvider {
    private final FixedLengthInspectorPanel panel;

    public QuantizeLabelProvider(FixedLengthInspectorPanel panel) {
        this.panel = panel;
    }

    @Override
    public LabelValue getLabel(Object item) {
        final int bars = ((FixedLengthAmount) item).getBars();
        return new StringLabel(bars + (bars == 1 ? " bar" : " bars"));
    }
}
