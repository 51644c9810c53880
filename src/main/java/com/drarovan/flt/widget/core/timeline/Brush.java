package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline widget that draws events and hears when its timeline's events change.
 */
public interface Brush {
   void onEventsChanged();
}
