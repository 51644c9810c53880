package com.drarovan.flt.widget.core.timeline;

/**
 * Marks a note sequence widget as its descriptor hands it out.
 */
public interface RangeWidget {
}
