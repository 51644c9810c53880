package com.drarovan.extension.controller.api;

/**
 * A controller's view of an object of the document, which may or may not exist at a time.
 */
public interface ObjectProxy extends Subscribable
{
   BooleanValue exists();

   /** A value that is true while this proxy and the other one point at the same object. */
   BooleanValue createEqualsValue(ObjectProxy other);
}
