package com.drarovan.extension.api;

/**
 * A colour given to a controller extension, as red, green, blue and alpha from 0 to 1.
 */
public final class Color
{
   private final double mRed;
   private final double mGreen;
   private final double mBlue;
   private final double mAlpha;

   public Color(final double red, final double green, final double blue, final double alpha)
   {
      mRed = red;
      mGreen = green;
      mBlue = blue;
      mAlpha = alpha;
   }

   public double getRed()
   {
      return mRed;
   }

   public double getGreen()
   {
      return mGreen;
   }

   public double getBlue()
   {
      return mBlue;
   }

   public double getAlpha()
   {
      return mAlpha;
   }
}
