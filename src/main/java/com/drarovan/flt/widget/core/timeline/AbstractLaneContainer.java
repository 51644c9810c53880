package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AbstractTimelineBase;
import unnamed.Component;
import unnamed.DisplayHost;
import unnamed.DocumentViewController;
import unnamed.EventListener;
import unnamed.LaneMatrix;
import unnamed.LaneModel;
import unnamed.NoteSelection;
import unnamed.PageModel;
import unnamed.TimelineContext;
import unnamed.TimelineEditor;

/**
 * A timeline that holds one lane for each lane model of a lane matrix, on a page of a timeline
 * editor, one under the other across its width. The subclass makes the lane for a model and says
 * how tall lanes are. The lanes take it as their model: the editor's document, its time mapping
 * (the arranger's, a beat as wide as there), the arranger view's tools and snap grid and the
 * arranger's clip selection. While it is on a display it follows the document's history: the
 * lanes are made again when the matrix holds other models, and painted again.
 */
public abstract class AbstractLaneContainer extends SplitTool
{
   /** The width of a beat at the arranger view's zoom of 1, as the arranger draws it. */
   private static final double PIXELS_PER_BEAT = 16.0;

   private final List lanes = new ArrayList();
   /** The models the lanes were made for, in order. */
   private final List models = new ArrayList();
   private PageModel page;
   private TimelineEditor editor;
   private LaneMatrix matrix;
   private boolean constructed;
   private final EventListener historyListener = event -> followHistory();

   protected AbstractLaneContainer()
   {
      attach(TimelineContext.INSTANCE);
   }

   protected void bind(final PageModel page, final TimelineEditor editor, final LaneMatrix matrix,
      final boolean shared, final boolean owner)
   {
      this.page = page;
      this.editor = editor;
      this.matrix = matrix;
   }

   /** Makes a lane for each model of the matrix, in order, in place of the lanes there were. */
   protected void buildLanes()
   {
      for (final Object lane : lanes)
      {
         ((Component) lane).setParent(null);
      }
      lanes.clear();
      models.clear();
      if (matrix != null)
      {
         for (final Object model : matrix.getLaneModels())
         {
            final Component lane = createLane((LaneModel) model);
            lane.setParent(this);
            lanes.add(lane);
            models.add(model);
         }
      }
      invalidateLayout();
      repaint();
   }

   /** The lanes are made again when the matrix holds other models than they were made for; each is painted again. */
   private void followHistory()
   {
      if (!models.equals(matrix != null ? matrix.getLaneModels() : List.of()))
      {
         buildLanes();
      }
      for (final Object lane : lanes)
      {
         ((Component) lane).repaint();
      }
      repaint();
   }

   @Override
   protected void onAttached(final DisplayHost host)
   {
      super.onAttached(host);
      setZoom(PIXELS_PER_BEAT * getTimelineView().getZoomFactor(0L));
      getDocument().getCanUndo().addListener(historyListener);
      followHistory();
   }

   @Override
   protected void onDetached()
   {
      getDocument().getCanUndo().removeListener(historyListener);
      super.onDetached();
   }

   /** The lanes one under the other, each as wide as the timeline and as tall as getLaneHeight makes its default height. */
   @Override
   protected void layoutChildren()
   {
      long y = 0;
      for (final Object lane : lanes)
      {
         final long height = heightOf(lane);
         ((Component) lane).setBounds(0, y, getWidth(), height);
         y += height;
      }
   }

   /** As tall as its lanes one under the other: a section lower than that scrolls them. */
   @Override
   protected com.drarovan.base.geom.LongSize measure()
   {
      long height = 0;
      for (final Object lane : lanes)
      {
         height += heightOf(lane);
      }
      return new com.drarovan.base.geom.LongSize(0, height);
   }

   private long heightOf(final Object lane)
   {
      return Math.round(getLaneHeight(((AbstractTimelineBase) lane).computePreferredSize().getHeight()));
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

   /** The document whose beats the editor maps: its project. */
   @Override
   public ProjectDocument getDocument()
   {
      return editor.getTimeMapping();
   }

   @Override
   public TimelineEditor getEditor()
   {
      return editor;
   }

   /** The clips selected in the arranger of the document's view. */
   @Override
   public NoteSelection getNoteSelection()
   {
      return StudioApplication.getInstance().findSessionFor(getDocument()).getArranger().getNoteSelection();
   }

   @Override
   public int getLaneCount()
   {
      return lanes.size();
   }

   /** The arranger view of the document view controller the timeline is shown in: its tools and snap grid are the lanes'. */
   @Override
   public TimelineView getTimelineView()
   {
      return findAncestor(DocumentViewController.class).getArrangerView().getArrangerArea();
   }
}
