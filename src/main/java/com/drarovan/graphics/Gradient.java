package com.drarovan.graphics;

import unnamed.Color3;

/**
 * A gradient made by a canvas, with its colour stops. It must be disposed by its owner.
 */
public class Gradient {
   private final Pattern2 pattern;

   public Gradient(Pattern2 pattern) {
      this.pattern = pattern;
   }

   Pattern2 getPattern() {
      return pattern;
   }

   /**
    * Adds a colour stop at the offset, from 0 at the start to 1 at the end.
    */
   public void addColorStop(double offset, Color3 color) {
      pattern.addColorStop(offset, color);
   }

   public void addStop(double offset, Color3 color) {
      addColorStop(offset, color);
   }

   /**
    * Frees the native pattern.
    */
   public void dispose() {
      ((DrawOperation) pattern).execute();
   }

   public void release() {
      dispose();
   }
}
