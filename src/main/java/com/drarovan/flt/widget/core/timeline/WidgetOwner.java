package com.drarovan.flt.widget.core.timeline;

/**
 * Marker for objects that own the widgets a factory makes for them.
 */
public interface WidgetOwner {
}
