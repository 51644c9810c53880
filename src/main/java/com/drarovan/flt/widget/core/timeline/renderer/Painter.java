/*
 * Contract for drawing with a graphics context and a border colour.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;

public interface Painter {
   void paint(GraphicsContext painter, Color3 borderColor);
}
