/*
 * Collects gradient color stops in Java and hands them to a native gradient pattern when prepare
 * runs. The transform method rewrites the stops' color components in place through a Matrix, and
 * the static factories create linear or radial native patterns and wrap the returned handle.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.Pattern2;

import java.util.ArrayList;
import java.util.List;

import unnamed.Checks;
import unnamed.Color3;
import unnamed.Matrix;

public class CairoGradientPattern extends CairoPattern implements Pattern2 {
   private static int instanceCounter;

   static {
      instanceCounter = 0;
   }

   // Each stop is stored as { offset, red, green, blue, alpha }
   private List colorStops = new ArrayList<>();

   public CairoGradientPattern(long handle) {
      super(handle);
   }

   @Override
   public void addColorStop(double offset, Color3 color) {
      // Both checks run only with assertions enabled, so otherwise an out-of-range offset is
      // stored as given and a null color fails at getRed.
      assert Checks.check(isInRange(offset));
      assert Checks.checkArgument(color != null);
      double[] stop = new double[5];
      stop[0] = offset;
      stop[1] = color.getRed();
      stop[2] = color.getGreen();
      stop[3] = color.getBlue();
      stop[4] = color.getAlpha();
      colorStops.add(stop);
   }

   @Override
   public void transform(Matrix matrix) {
      for (Object o : colorStops) {
         double[] stop = (double[])o;
         // Only the four color values go through the matrix; the offset in stop[0] is left
         // unchanged.
         double[] transformed = matrix.apply(stop[1], stop[2], stop[3], stop[4]);
         stop[1] = transformed[0];
         stop[2] = transformed[1];
         stop[3] = transformed[2];
         stop[4] = transformed[3];
      }
   }

   @Override
   public void prepare() {
      // The list is not cleared, so each call sends every stored stop again, in the order the
      // stops were added.
      for (Object colorStop : colorStops) {
         double[] stop = (double[])colorStop;
         assert Checks.checkArgument(stop.length == 5);
         // Alpha exactly 1 takes the RGB call; 0.999 or any other value takes the RGBA call with
         // alpha passed through.
         if (stop[4] == 1) {
            addColorStopRGB(handle, stop[0], stop[1], stop[2], stop[3]);
         } else {
            addColorStopRGBA(handle, stop[0], stop[1], stop[2], stop[3], stop[4]);
         }
      }
   }

   private static native void addColorStopRGB(long handle, double offset, double red, double green, double blue);

   private static native void addColorStopRGBA(long handle, double offset, double red, double green,
                                               double blue, double alpha);

   private static boolean isInRange(double p) {
      // Both bounds are exclusive: 32766.5 passes, while 32767.0 and -32768.0 fail.
      return p < 32767.0 && p > -32768.0;
   }

   public static Pattern2 createLinearGradient(double x0, double y0, double x1, double y1) {
      assert Checks.check(isInRange(x0));
      assert Checks.check(isInRange(y0));
      assert Checks.check(isInRange(x1));
      assert Checks.check(isInRange(y1));
      return new CairoGradientPattern(createLinearGradientPattern(x0, y0, x1, y1));
   }

   private static native long createLinearGradientPattern(double x0, double y0, double x1, double y1);

   public static Pattern2 createRadialGradient(double cx0, double cy0, double r0, double cx1, double cy1,
                                               double r1) {
      // Unlike the linear factory, no range check is made on these arguments.
      return new CairoGradientPattern(createRadialGradientPattern(cx0, cy0, r0, cx1, cy1, r1));
   }

   private static native long createRadialGradientPattern(double cx0, double cy0, double r0, double cx1, double cy1, double r1);
}
