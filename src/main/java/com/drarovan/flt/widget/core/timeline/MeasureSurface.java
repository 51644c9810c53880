package com.drarovan.flt.widget.core.timeline;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * The surface a lane measures and hit-tests on without painting to the screen: an invisible
 * window of the display the lane is shown on, made when first asked and closed with the lane's
 * detach.
 */
public final class MeasureSurface
{
   private final Display display;
   private TopLevelWindowHandle window;

   MeasureSurface(final Display display)
   {
      this.display = display;
   }

   /** The window surface the measuring graphics draw on. */
   public TopLevelWindowHandle getSurface()
   {
      if (window == null)
      {
         window = display.createInvisibleWindow();
      }
      return window;
   }

   /** The same surface, under the name the hover hit tests use. */
   public TopLevelWindowHandle getNativeHandle()
   {
      return getSurface();
   }

   void close()
   {
      if (window != null)
      {
         window.close();
         window = null;
      }
   }
}
