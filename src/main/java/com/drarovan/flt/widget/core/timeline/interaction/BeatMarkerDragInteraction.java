/*
 * Every constructor argument goes unchanged to EventDragInteraction, so selection on press, the
 * action's edit, finish on release and cancel on close all follow that class.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;

import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Drag of a beat marker, run by a drag action.
 */
public class BeatMarkerDragInteraction extends EventDragInteraction
{
   public BeatMarkerDragInteraction(final Component widget, final Object item, final MouseDragAction action,
      final DoublePoint pressPoint, final NoteSelection selection, final boolean selectOnPress)
   {
      super(widget, item, action, pressPoint, selection, selectOnPress);
   }
}
