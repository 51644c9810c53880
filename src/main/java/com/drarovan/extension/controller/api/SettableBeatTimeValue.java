package com.drarovan.extension.controller.api;

/**
 * A position or length in beats that a controller can set.
 */
public interface SettableBeatTimeValue extends Subscribable
{
   void markInterested();

   double get();

   void set(double beats);

   void inc(double beats);
}
