package com.drarovan.graphics;

/**
 * Something drawn or drawn into that holds native resources until it is released.
 */
public interface Drawable {

   /** Frees the native resources; releasing twice does nothing. */
   void release();
}
