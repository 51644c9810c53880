/*
 * Declares one method by which an object returns text describing itself.
 */
package com.drarovan.base.testing;

public interface Describable
{
   String describe ();
}
