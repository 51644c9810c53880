package com.drarovan.flt.widget.core.timeline;

/**
 * The widget a timeline label provider belongs to; the provider keeps it but asks nothing of it.
 */
public interface LabelHost {
}
