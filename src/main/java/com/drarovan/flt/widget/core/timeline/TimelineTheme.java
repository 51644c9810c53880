package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline theme, as the timeline code reads it.
 */
public interface TimelineTheme {
}
