package com.drarovan.flt.widget.core.timeline;

/**
 * How an insertion marker is drawn.
 */
public interface InsertionMarkerStyle {

}
