package com.drarovan.flt.widget.core.timeline;

/**
 * A selection outline renderer, as the timeline code reads it.
 */
public interface SelectionOutlineRenderer {
}
