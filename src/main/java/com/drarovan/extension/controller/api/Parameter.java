package com.drarovan.extension.controller.api;

/**
 * A parameter that a controller can map a control to, with its ranged value and an on-screen
 * indication of the mapping.
 */
public interface Parameter extends SettableRangedValue, ObjectProxy
{
   SettableRangedValue value();

   /** Shows in the host which parameters the hardware controls. */
   void setIndication(boolean shouldIndicate);
}
