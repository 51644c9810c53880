/*
 * Drag action that inserts a beat marker on a note's warp event timeline and then moves it with
 * the pointer. Before any press, it paints preview markers that were created at construction.
 * beginEventEditing clears the previews, records the press time and starts an insert.
 * updateEditEvents moves the inserted marker, and finishEventEditing or cancelEventEditing commits
 * or cancels it. calculateLocalTime and calculateGlobalTime convert between widget time and the
 * note's content time; in clip mode they also clamp to the clip and map through its loop.
 * mMouseDownTime stays NaN until a press, and the painting paths use this to tell the preview
 * phase from the drag phase.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.renderer.EdgeKind;
import com.drarovan.flt.widget.core.timeline.renderer.ResizableEventRenderer;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.Assertions3;
import unnamed.ClipEvent;
import unnamed.Color3;
import unnamed.ContentTimeline;
import unnamed.EventIndex;
import unnamed.EventUtils;
import unnamed.InputModifiers;
import unnamed.LoopTimeMapper;
import unnamed.MathUtils;
import unnamed.GestureEvent;
import unnamed.DragEvent;
import unnamed.OnsetEditData;
import unnamed.ParameterHost;
import unnamed.TimeRegion;
import unnamed.WarpMarker;
import unnamed.WarpMarkerHit;

public class InsertAndMoveBeatMarkersDragAction extends AbstractOnsetDragAction
{
   private final AbstractNoteTimeline mWidget;
   private final List mPreviewEvents;
   private EventIndex mWarpEventTimeline;

   public double mLocalTime;
   /**
    * Stays NaN until beginEventEditing. Both painting paths return early once it holds a number.
    */
   private double mMouseDownTime = Double.NaN;
   private ClipEvent mClip;
   private final ParameterHost mNote;
   private final ContentTimeline mClipContentTimeline;
   /**
    * The loop iteration is used for the preview, the insert and the loop mapping in
    * calculateGlobalTime.
    */
   private final int mLoopIteration;
   private final NamedDataItem mMouseCursorStyle;

   public InsertAndMoveBeatMarkersDragAction(final AbstractNoteTimeline widget, final WarpMarkerHit action, final ClipEvent clip,
         final InputModifiers modifiers)
   {
      // Takes the note, warp event timeline, loop iteration and local time from the hit, and uses
      // the application's default cursor style.
      this(widget, clip, action.getNote(), action
            .getWarpSource()
            .getWarpEventTimeline(), action.getLoopIteration(), action.getLocalTime(), modifiers, StudioApplication.defaultCursorStyle);
   }


   public InsertAndMoveBeatMarkersDragAction(final AbstractNoteTimeline widget, final ClipEvent clip,
         final ParameterHost note, final EventIndex warpEventTimeline, final int loopIteration, final double localTime,
         final InputModifiers modifiers, final NamedDataItem mouseCursorStyle)
   {
      assert Assertions3.verify(widget != null);
      assert Assertions3.verify(clip != null);
      assert Assertions3.verify(widget != null);

      mWidget = widget;
      mLoopIteration = loopIteration;
      mClip = clip;
      mNote = note;
      mClipContentTimeline = mClip.getContentTimeline();
      mWarpEventTimeline = warpEventTimeline;
      mLocalTime = localTime;

      // Previews are built immediately so they can be painted before any press. The alternate-mode
      // flag and clip mode are passed here just as they are later passed to beginInsert.
      mPreviewEvents = mWarpEventTimeline.createPreview(localTime, modifiers.isAlternateMode(), widget.isClipMode(), loopIteration);

      mMouseCursorStyle = mouseCursorStyle;
   }

   @Override
   public boolean appliesChangesImmediately()
   {
      return false;
   }

   @Override
   public String getTitle()
   {
      return "Insert Beat Marker";
   }

   @Override
   public Set getLocks()
   {
      return Collections.emptySet();
   }

   public void beginEventEditing(final GestureEvent action, final OnsetEditData editOffsetData, final List editedEvents)
   {
      // The editOffsetData and editedEvents arguments are not used. Clearing the previews and
      // setting mMouseDownTime both stop preview painting for the rest of the drag.
      mPreviewEvents.clear();

      mMouseDownTime = mWidget.xToTime(action.getX());

      // The insert starts at the local time given at construction, not at the press position.
      // Later positions come only from updateEditEvents.
      mWarpEventTimeline.beginInsert(mLocalTime, action.getModifiers().isAlternateMode(), mWidget.isClipMode(), mLoopIteration);

      mWidget.repaint();
   }

   @Override
   public void finishEventEditing()
   {
      mWarpEventTimeline.commit();
      mWidget.repaint();
   }

   @Override
   public void cancelEventEditing()
   {
      mWarpEventTimeline.cancel();
      mWidget.repaint();
   }

   @Override
   public void updateEditEvents(final DragEvent action)
   {
      final double mouseTime = mWidget.xToTime(action.getX());
      // The pointer time is adjusted through toLocalPosition with the modifiers before it is
      // converted to the note's content time.
      final double timeAtMouse = mWidget.toLocalPosition(mouseTime, action.getModifiers());

      final double newLocalTime = calculateLocalTime(timeAtMouse);

      mWarpEventTimeline.moveTo(newLocalTime);
   }

   @Override
   public NamedDataItem getMouseCursorStyle()
   {
      return mMouseCursorStyle;
   }

   @Override
   protected boolean wantsToPaint()
   {
      return true;
   }

   @Override
   public void paint(final GraphicsContext sf, final boolean finished)
   {
      super.paint(sf, finished);
      paintOrPreviewPaint(sf);
   }

   @Override
   protected boolean wantsToPaintPreview()
   {
      return true;
   }

   @Override
   protected void paintPreview(final GraphicsContext sf)
   {
      super.paintPreview(sf);
      paintOrPreviewPaint(sf);
   }

   @Override
   protected void schedulePreviewPaintUpdate(final long renderTime, final double playPosition)
   {
      // Nothing is repainted unless the widget has an active split tool.
      if (mWidget.getActiveSplitTool() == null)
      {
         return;
      }

      // Uses the same condition as paintOrPreviewPaint: repaint only before a press and only while
      // preview markers exist.
      if (!Double.isNaN(mMouseDownTime) || mPreviewEvents == null || mPreviewEvents.isEmpty())
      {
         return;
      }

      final long bottomY = mWidget.getHeight() - 1;
      // Each marker's repaint area is 11 scaled pixels wide plus 2, and covers the 12 scaled
      // pixels above the bottom row, which is where the marker shape is painted.
      final long width = mWidget.scaledPixels(11);
      final long markerDistanceFromBottom = mWidget.scaledPixels(12);

      final double markerRadius = width / 2.0;

      for (final WarpMarker preview : (List<WarpMarker>)mPreviewEvents)
      {
         final double markerGlobalTime = calculateGlobalTime(preview.getTime());

         final double markerX = mWidget.timeToX(markerGlobalTime);
         // For example, markerX 100.0 with width 11 gives 94.5, which is truncated to a left edge
         // of 94.
         final long left = (long)TimelineGridSnap.truncateToLong(markerX - markerRadius);

         mWidget.repaintArea(left, bottomY - markerDistanceFromBottom, width + 2, markerDistanceFromBottom);
      }
   }

   public void paintOrPreviewPaint(final GraphicsContext sf)
   {
      // Paints only in the preview phase, before a press, and only while preview markers exist.
      if (!Double.isNaN(mMouseDownTime) || mPreviewEvents == null || mPreviewEvents.isEmpty())
      {
         return;
      }

      final long bottomY = mWidget.getHeight() - 1;
      sf.setLineWidth(1.0);
      sf.setColor(new Color3(0.6f, 0.6f, 0.6f));

      final long width = mWidget.scaledPixels(11);
      final long markerDistanceFromBottom = mWidget.scaledPixels(12);

      // Each marker's vertical line runs from the top of the widget down to just inside the top of
      // the marker shape.
      final long verticalLineTop = 0;

      for (final WarpMarker preview : (List<WarpMarker>)mPreviewEvents)
      {
         final double markerGlobalTime = calculateGlobalTime(preview.getTime());

         final double markerX = mWidget.timeToX(markerGlobalTime);

         // Here width / 2 is long division, so a width of 11 gives an offset of 5 and markerX
         // 100.0 yields a left edge of 95.
         ResizableEventRenderer.paintShape(sf, 
            mWidget, 
            mWidget.getEventStyle(), 
            EdgeKind.NORMAL,
            TimelineGridSnap.truncateToLong(markerX - (width / 2)),
            bottomY - markerDistanceFromBottom,
            width,
            bottomY,
            0);
         sf.fillPath();

         final double verticalLineX = TimelineGridSnap.roundToHalfOffset(markerX);
         sf.moveTo(verticalLineX, verticalLineTop);
         sf.lineTo(verticalLineX, bottomY - markerDistanceFromBottom + 1);
         sf.restoreClip();
      }
   }

   /**
    * Converts pointer time to the note's content time. In clip mode the time is first clamped to
    * the clip and converted to content time with the widget's time stretch and the content start.
    * The note's time is then subtracted and its content offset added. For example, note time 4,
    * offset 1 and t 6 give 3.
    */
   private double calculateLocalTime(final double beats)
   {
      double t = beats;

      // clamp into the clip and convert to the clip's content time

      if (mWidget.isClipMode())
      {
         final double loopStart = mClip.getTime();
         // The end is pulled in by 1e-9 so that a clamped time stays strictly before the clip end.
         final double loopEnd = mClip.getEndTime() - 1.0e-9;
         final double localStart = mClipContentTimeline.getStartTime();

         t = EventUtils.toContentTime(mWidget.getTimeStretch(), MathUtils.clamp(beats, loopStart, loopEnd), localStart);
      }

      // now adjust to the note start
      t = t - mNote.getTime() + mNote.getContentOffset();
      return t;
   }

   /**
    * Inverse of calculateLocalTime. For example, note time 4, offset 1 and asset time 3 give 6; in
    * clip mode that value is then mapped through the clip's loop region for mLoopIteration.
    */
   private double calculateGlobalTime(final double assetTime)
   {
      // get local time (adjust to note start)
      double t = mNote.getTime() + assetTime - mNote.getContentOffset();

      if (mWidget.isClipMode())
      {
         final TimeRegion loopSection = mClip.getLoopRegion();
         final double loopStart = loopSection.getTime();
         final double loopDuration = loopSection.getDuration();

         t = LoopTimeMapper.toGlobalTime(mClip.getTime(), mClip.getLength(), mClip.getStretch(), loopStart, loopDuration, mLoopIteration, t);
      }

      return t;
   }

   @Override
   public void beginEventEditing(final GestureEvent action, final Object editOffsetData, final List editedEvents)
   {
      // Bridges the generic signature. An editOffsetData that is not an OnsetEditData throws
      // ClassCastException.
      beginEventEditing(action, (OnsetEditData)editOffsetData, editedEvents);
   }
}
