package com.drarovan.graphics;

import unnamed.Color3;
import unnamed.Matrix;

/**
 * A gradient pattern that a canvas fills with: colour stops along it, whose colours can be run
 * through a colour transform before it is drawn.
 */
public interface Pattern2 {

   /** Adds a colour stop at the offset, from 0 at the start to 1 at the end. */
   void addColorStop(double offset, Color3 color);

   /** Maps the colours of all stops through the matrix. */
   void transform(Matrix matrix);
}
