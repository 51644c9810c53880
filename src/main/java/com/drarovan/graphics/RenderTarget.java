/*
 * Target a Canvas attaches to or detaches from at a position.
 */
package com.drarovan.graphics;

public interface RenderTarget {
   void reset();

   void attach(Canvas context, double x, double y);

   void detach(Canvas context, double x, double y);

   int getWidth();

   int getHeight();
}
