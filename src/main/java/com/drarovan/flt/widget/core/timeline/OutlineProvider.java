package com.drarovan.flt.widget.core.timeline;

/**
 * An outline provider, as the timeline code reads it.
 */
public interface OutlineProvider {
}
