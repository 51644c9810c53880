package com.drarovan.graphics;

/**
 * Gradient along a line from a start point to an end point.
 */
public class LinearGradient extends Gradient {

   public LinearGradient(Pattern2 pattern) {
      super(pattern);
   }
}
