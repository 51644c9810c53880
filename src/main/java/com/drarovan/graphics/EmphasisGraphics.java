/*
 * Replaces real colours with translucent white highlights or black shadows: setColor looks only at
 * whether alpha is 0, exactly 1 or in between, and fills and image draws become paths or
 * rectangles filled in those tints. Its helpers call the parent setColor directly, so they skip
 * this class's alpha mapping.
 */
package com.drarovan.graphics;

import java.util.EnumSet;

import unnamed.Color3;

public class EmphasisGraphics extends DelegatingGraphics {

   public EmphasisGraphics(Canvas delegate, boolean callsFlush) {
      super(delegate, callsFlush);
      // Set on the delegate directly, bypassing the override below, so drawing starts in white at
      // alpha 0.1.
      delegate.setColor(1.0, 1.0, 1.0, 0.1f);
   }

   @Override
   public void setColor(double red, double green, double blue, double alpha) {
      if (alpha == 0) {
         super.setColor(0, 0, 0, 0);
      } else if (alpha == 1.0) {
         // Only an alpha of exactly 1.0 gives the highlight; 0.99 or 2.0 fall to the shadow.
         applyHighlight();
      } else {
         applyShadow();
      }
   }

   private void applyHighlight() {
      super.setColor(1.0, 1.0, 1.0, 0.2f);
   }

   private void applyShadow() {
      super.setColor(0.0, 0.0, 0.0, 0.2f);
   }

   @Override
   public void draw(DrawOperation op) {
      applyHighlight();
   }

   @Override
   public void fill() {
      beginPath();
      applyHighlight();
      fillPath();
      endPath();
   }

   @Override
   public void fill(double alpha) {
      beginPath();
      applyShadow();
      fillPath();
      endPath();
   }

   @Override
   public void drawImage(Bitmap bitmap, double x, double y) {
      beginPath();
      applyHighlight();
      drawRect(x, y, bitmap.getWidth(), bitmap.getHeight());
      fillPath();
      endPath();
   }

   @Override
   public void paintImageWithScale(Bitmap bitmap, double x, double y, double scale) {
      beginPath();
      applyShadow();
      // Example: a 10 by 20 bitmap at scale 2 becomes a 20 by 40 shadow rectangle.
      drawRect(x, y, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
      fillPath();
      endPath();
   }

   @Override
   public void hatchRoundedRect(double x, double y, double width, double height, double radius, Color3 color1, Color3 color2, EnumSet ref) {
      final Color3 highLight = new Color3(1, 1, 1, 0.1f);
      super.hatchRoundedRect(x, y, width, height, radius, highLight, highLight, ref);
   }
}
