package com.drarovan.extension.controller.api;

/**
 * A list of texts that a controller reads, such as the names of the pages of a device.
 */
public interface StringArrayValue extends Subscribable
{
   void markInterested();

   String[] get();
}
