package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.DoubleValueChangedCallback;
import com.drarovan.extension.callback.IntegerValueChangedCallback;

/**
 * A value within a range that a controller sets either normalized (0 to 1), in steps of a
 * resolution, or in the target's own raw unit.
 */
public interface SettableRangedValue extends Subscribable
{
   void markInterested();

   /** The normalized value, 0 to 1. */
   double get();

   double getRaw();

   StringValue displayedValue();

   void addValueObserver(DoubleValueChangedCallback callback);

   /** Tells the value scaled to 0 .. range - 1. */
   void addValueObserver(int range, IntegerValueChangedCallback callback);

   void addRawValueObserver(DoubleValueChangedCallback callback);

   /** Sets value out of range steps, e.g. a MIDI value out of 128. */
   void set(Number value, Number range);

   void set(double value);

   void setImmediately(double value);

   void inc(Number increment, Number range);

   void inc(double increment);

   void setRaw(double value);

   void incRaw(double increment);
}
