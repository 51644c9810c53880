/*
 * Runs every colour it is given through a Matrix: setColor, drawText and mapColor pass transformed
 * RGBA values on, and draw transforms Pattern2 operations in place before forwarding them.
 */
package com.drarovan.graphics;

import unnamed.Color3;
import unnamed.Matrix;
import unnamed.Preconditions;

public class TransformingGraphics extends DelegatingGraphics {
   private final Matrix transform;

   public TransformingGraphics(Canvas delegate, boolean callsFlush, Matrix transform) {
      super(delegate, callsFlush);
      // The null check runs only with assertions enabled.
      assert Preconditions.checkState(transform != null);
      this.transform = transform;
   }

   @Override
   public void setColor(final double red, final double green, final double blue, final double alpha) {
      // The matrix takes red, green, blue and alpha, and its result is read back in that order as
      // entries 0 to 3.
      final double[] tt = transform.apply(red, green, blue, alpha);
      super.setColor(tt[0], tt[1], tt[2], tt[3]);
   }

   @Override
   public void draw(DrawOperation op) {
      if (op instanceof Pattern2) {
         ((Pattern2) op).transform(transform);
      }
      super.draw(op);
   }

   @Override
   public void drawText(double x, double y, String text, Color3 color, int align) {
      super.drawText(x, y, text, transformColor(color), align);
   }

   @Override
   public void drawText(double x, double y, String text, Color3 color, boolean flipX, int align) {
      super.drawText(x, y, text, transformColor(color), flipX, align);
   }

   @Override
   public Color3 mapColor(Color3 color) {
      return super.mapColor(transformColor(color));
   }

   private Color3 transformColor(Color3 color) {
      final double[] tt = transform.apply(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
      // The double results are narrowed to float for Color3.
      return new Color3((float) tt[0], (float) tt[1], (float) tt[2], (float) tt[3]);
   }
}
