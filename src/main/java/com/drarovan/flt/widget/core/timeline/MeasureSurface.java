package com.drarovan.flt.widget.core.timeline;

import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.GraphicsProvider;

import unnamed.DisplayHost;

/**
 * The surface a lane measures and hit-tests on without painting to the screen: the default
 * context of the graphics of the display host the lane is shown on (the context the lanes' canvas
 * traces on), asked for each time it is used.
 */
public final class MeasureSurface implements GraphicsProvider
{
   private final DisplayHost host;

   MeasureSurface(final DisplayHost host)
   {
      this.host = host;
   }

   /** The surface the measuring graphics draw on. */
   public GraphicsProvider getSurface()
   {
      return this;
   }

   /** The same surface, under the name the hover hit tests use. */
   public GraphicsProvider getNativeHandle()
   {
      return getSurface();
   }

   @Override
   public Canvas getSource()
   {
      return host.getGraphicsContext().getDefaultContext();
   }

   /** The context belongs to the display host, which releases it. */
   @Override
   public void release()
   {
   }
}
