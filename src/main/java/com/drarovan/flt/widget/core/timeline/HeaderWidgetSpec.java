package com.drarovan.flt.widget.core.timeline;

public class HeaderWidgetSpec {
    public static final HeaderWidgetSpec INSTANCE = new HeaderWidgetSpec();
}
