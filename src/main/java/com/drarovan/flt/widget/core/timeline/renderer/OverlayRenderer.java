/*
 * Adds no behaviour to AbstractItemRenderer: it only groups subclasses that draw over a widget's
 * items, and its one constructor passes all five arguments through unchanged.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Item renderer that draws over the items of a widget.
 */
public abstract class OverlayRenderer extends AbstractItemRenderer {

   /**
    * Protected, so only subclasses or classes in this package can construct it.
    */
   protected OverlayRenderer(GraphicsContext graphics, Component component, RenderContext renderContext,
      NoteSelection selection, LongRectangle bounds) {
      super(graphics, component, renderContext, selection, bounds);
   }
}
