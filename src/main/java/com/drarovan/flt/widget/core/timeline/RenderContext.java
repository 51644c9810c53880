package com.drarovan.flt.widget.core.timeline;

import unnamed.Project;
import unnamed.SnapGrid;

/**
 * What a renderer or interaction needs from the widget it works for: the mapping between time and
 * pixels, the snap grid and the model shown.
 */
public interface RenderContext {
   double timeToX(double time);

   double xToTime(double x);

   SnapGrid getSnapGrid();

   Project getProject();

   Object getRawModel();

   /** Whether time runs down the widget; timelines lay time out across, left to right. */
   default boolean isVertical() {
      return false;
   }

   default double toPixels(double time) {
      return timeToX(time);
   }

   default double fromPixels(double x) {
      return xToTime(x);
   }

   default double toTime(double x) {
      return xToTime(x);
   }

   default double timeToSample(double time) {
      return timeToX(time);
   }

   /** The time at a sample (pixel) column, the inverse of timeToSample. */
   default double sampleToTime(double sample) {
      return xToTime(sample);
   }

   /** Whether time maps to pixels at one constant rate; a context that warps time overrides this. */
   default boolean isLinear() {
      return true;
   }

   /**
    * The time on the arrangement's timeline for a time of this context; a context with a time
    * origin of its own overrides this.
    */
   default double toTimelineTime(double time) {
      return time;
   }

   default SnapGrid getGrid() {
      return getSnapGrid();
   }
   /** A canvas without a real target that hit tests and measuring draw on. */
   default com.drarovan.graphics.Canvas createSurface() {
      return unnamed.AppContext.current().getGraphics().getGraphicsFactory().createSurface();
   }

   /** Graphics over such a canvas (createSurface), for hit tests that paint through a Graphics. */
   default com.drarovan.graphics.Graphics createGraphics() {
      return new com.drarovan.graphics.TranslatedGraphics(createSurface(), 0.0, 0.0, false);
   }

   /**
    * The horizontal zoom of the view as a zoom model: its scale in pixels per unit of time, as the
    * time mapping has it now (the distance in x of one unit of time).
    */
   default unnamed.ZoomModel getZoomModel() {
      final unnamed.ZoomModel zoom = new unnamed.ZoomModel();
      final double scale = timeToX(1.0) - timeToX(0.0);
      if (scale > 0.0) {
         zoom.setZoom(scale);
      }
      return zoom;
   }

   /** The data of the project shown: the project itself. */
   default unnamed.ProjectData getProjectData() {
      return getProject();
   }
}
