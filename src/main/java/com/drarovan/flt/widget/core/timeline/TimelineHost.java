package com.drarovan.flt.widget.core.timeline;

/**
 * The host facet of a timeline row widget: served by the shared row-widget context.
 */
public interface TimelineHost {
}
