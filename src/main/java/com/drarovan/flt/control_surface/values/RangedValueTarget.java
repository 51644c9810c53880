package com.drarovan.flt.control_surface.values;

import unnamed.ListenerRegistry;
import unnamed.TruncatableString;

/**
 * A value of the document that a ranged value proxy controls: it converts between its own (raw)
 * unit and the normalized 0 to 1 range, formats values for display, and reports changes.
 */
public interface RangedValueTarget {
   String getName();

   boolean isSettable();

   /** False for stepped values, which follow the controller at once instead of being caught. */
   boolean isContinuous();

   boolean shouldShowPopupNotifications();

   double getCurrentValue();

   double getCurrentNormalizedValue();

   void setCurrentValue(double value);

   void incrementNormalized(double increment);

   double valueToNormalizedValue(double value);

   double normalizedValueToValue(double normalizedValue);

   TruncatableString createTruncatableStringForValue(double value);

   /** Where change events come from; null when the value does not change by itself. */
   ListenerRegistry getValueChangedEventSource();

   /** A controller starts following the value. */
   void connected();

   void disconnected();
}
