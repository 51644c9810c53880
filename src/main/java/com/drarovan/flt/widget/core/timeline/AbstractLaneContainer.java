package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Component;
import unnamed.LaneMatrix;
import unnamed.LaneModel;
import unnamed.PageModel;
import unnamed.TimelineEditor;

/**
 * A widget that holds one lane for each lane model of a lane matrix, on a page of a timeline
 * editor. The subclass makes the lane for a model and says how tall lanes are.
 */
public abstract class AbstractLaneContainer extends Component
{
   private final List lanes = new ArrayList();
   private PageModel page;
   private TimelineEditor editor;
   private LaneMatrix matrix;
   private boolean constructed;

   protected AbstractLaneContainer()
   {
   }

   protected void bind(final PageModel page, final TimelineEditor editor, final LaneMatrix matrix,
      final boolean shared, final boolean owner)
   {
      this.page = page;
      this.editor = editor;
      this.matrix = matrix;
   }

   /** Makes a lane for each model of the matrix, in order. */
   protected void buildLanes()
   {
      lanes.clear();
      if (matrix != null)
      {
         for (final Object model : matrix.getLaneModels())
         {
            lanes.add(createLane((LaneModel) model));
         }
      }
      repaint();
   }

   protected void completeInit()
   {
      constructed = true;
   }

   public boolean isConstructed()
   {
      return constructed;
   }

   public List getLanes()
   {
      return Collections.unmodifiableList(lanes);
   }

   public abstract double getLaneHeight(double defaultSize);

   protected abstract Component createLane(LaneModel model);
}
