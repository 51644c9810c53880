/*
 * Turns a quantize subdivision into a label value by wrapping the subdivision's own label text in
 * a StringLabel.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.LabelProvider;
import unnamed.LabelValue;
import unnamed.QuantizeSubdivision;
import unnamed.StringLabel;

/**
 * Labels a subdivision by its own label, such as "triplet".
 */
public class SubdivisionLabelProvider implements LabelProvider {
    private final FixedLengthInspectorPanel panel;

    public SubdivisionLabelProvider(FixedLengthInspectorPanel panel) {
        this.panel = panel;
    }

    @Override
    public LabelValue getLabel(Object item) {
        // The item must be a QuantizeSubdivision, or the cast throws ClassCastException.
        return new StringLabel(((QuantizeSubdivision) item).getLabel());
    }
}
