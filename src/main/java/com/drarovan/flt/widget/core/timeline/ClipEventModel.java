package com.drarovan.flt.widget.core.timeline;

/**
 * A model of clip events with a default value for places without an event.
 */
public interface ClipEventModel {
   double getDefaultValue();
}
