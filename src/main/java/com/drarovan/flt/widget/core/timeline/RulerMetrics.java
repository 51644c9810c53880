package com.drarovan.flt.widget.core.timeline;

/**
 * How a ruler lays out its labels: the width, in dips, that one label takes.
 */
public final class RulerMetrics {
    private final long labelWidth;

    public RulerMetrics(long labelWidth) {
        this.labelWidth = labelWidth;
    }

    public long getLabelWidth() {
        return labelWidth;
    }
}
