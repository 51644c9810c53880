package com.drarovan.extension.controller.api;

/**
 * A window of the pads of a drum machine.
 */
public interface DrumPadBank extends ObjectProxy
{
   void setIndication(boolean shouldIndicate);
}
