package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.DataObject;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.ClipRegion;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.CrossingSource;
import unnamed.Device2;
import unnamed.DisplayHost;
import unnamed.EditorContext;
import unnamed.NoteSelection;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;
import unnamed.SnapGrid;
import unnamed.TimeSelection;
import unnamed.TimelineClip;
import unnamed.TimelineEditor;
import unnamed.TimelineLayoutHost;
import unnamed.TrackContext;
import unnamed.ValueSetting;

/**
 * The timeline widget that the timeline widgets inside it take as their model: it holds the time
 * mapping (start offset and zoom), the play cursor, the insert marker and preview, the split
 * position, and the value being edited, and the widgets below delegate to it. Subclasses say
 * which document, editor and selection it shows.
 */
public abstract class SplitTool extends TimelineWidget2
{
   /** Pixels per beat. */
   private double zoom = 1.0;
   private double startOffset;
   private boolean attached;
   private double cursor = Double.NaN;
   private double marker = Double.NaN;
   private double preview = Double.NaN;
   private double splitPosition = -1.0;
   private double editedValue = Double.NaN;
   private boolean committed = true;
   private final unnamed.CurvatureEditor curvatureEditor = new unnamed.CurveEventEditor();

   protected SplitTool()
   {
   }

   @Override
   protected SplitTool resolveModel()
   {
      return this;
   }

   @Override
   protected void onAttached(DisplayHost host)
   {
      attached = true;
      super.onAttached(host);
   }

   @Override
   protected void onDetached()
   {
      attached = false;
      super.onDetached();
   }

   @Override
   public boolean isModelActive()
   {
      return attached;
   }

   /** Edits the curvature of the automation events that a drag bends. */
   public unnamed.CurvatureEditor getCurvatureEditor()
   {
      return curvatureEditor;
   }

   public boolean isActive()
   {
      return attached && isEditable();
   }

   @Override
   public double getZoom()
   {
      return zoom;
   }

   @Override
   public void setZoom(double zoom)
   {
      assert zoom > 0.0;
      if (zoom != this.zoom)
      {
         this.zoom = zoom;
         repaint();
      }
   }

   @Override
   public double getStartOffset()
   {
      return startOffset;
   }

   @Override
   public void setStartOffset(double offset)
   {
      if (offset != startOffset)
      {
         startOffset = offset;
         repaint();
      }
   }

   /** The scroll position in pixels: the start offset at the current zoom. */
   @Override
   public double getScrollPosition()
   {
      return startOffset * zoom;
   }

   public double getPixelScale()
   {
      return zoom;
   }

   @Override
   public double timeToX(double time)
   {
      return (time - startOffset) * zoom;
   }

   @Override
   public double xToTime(double x)
   {
      return startOffset + x / zoom;
   }

   public double toTime(double x)
   {
      return xToTime(x);
   }

   @Override
   public double durationToWidth(double duration)
   {
      return duration * zoom;
   }

   public void setCursor(double time)
   {
      cursor = time;
      repaint();
   }

   public void clearCursor()
   {
      setCursor(Double.NaN);
   }

   public void showMarkerAt(double time)
   {
      marker = time;
      repaint();
   }

   public void hideMarker()
   {
      showMarkerAt(Double.NaN);
   }

   public void showPreviewAt(double time)
   {
      preview = time;
      repaint();
   }

   public void hidePreview()
   {
      showPreviewAt(Double.NaN);
   }

   /** A negative position hides the split line. */
   public void setSplitPosition(double position)
   {
      splitPosition = position;
      repaint();
   }

   /** Drops the cursor, marker, preview and split line. */
   public void clear()
   {
      cursor = Double.NaN;
      marker = Double.NaN;
      preview = Double.NaN;
      splitPosition = -1.0;
      repaint();
   }

   /** Passes an edit on to the widgets below by repainting them. */
   public void forwardEvent()
   {
      repaint();
   }

   public void previewValue(double value)
   {
      editedValue = value;
      committed = false;
      repaint();
   }

   public void commitValue(double value)
   {
      editedValue = value;
      committed = true;
      repaint();
   }

   /** Sets the value being edited, as a committed value. */
   public void setValue(double value)
   {
      commitValue(value);
   }

   public void cancelPreview()
   {
      editedValue = Double.NaN;
      committed = true;
      repaint();
   }

   public boolean isCommitted()
   {
      return committed;
   }

   public String formatValue(double value)
   {
      return String.format("%.2f", value);
   }

   public SplitToolType getEditorType()
   {
      return SplitToolType.INSTANCE;
   }

   public SplitTool asEditor()
   {
      return this;
   }

   public TimelineWidget2 asTimelineWidget()
   {
      return this;
   }

   public Device2 getDeviceType()
   {
      return contextType();
   }

   public CellWidget getCellType()
   {
      return timelineBaseType();
   }

   public PeerBounds getBoundsType()
   {
      return editorBoundsType();
   }

   public PeerInput getInputType()
   {
      return componentType();
   }

   public PeerTiming getTimingType()
   {
      return editorDelegateType();
   }

   public Clip2 getClipType()
   {
      return groupType();
   }

   // What a timeline of its own (the arranger's lanes, the clip editor's, the automation editor's)
   // is unless its subclass says otherwise: its own model at the clip level and as a data object,
   // in the default layout, with no faders or pan controls, no layout host, context, track context,
   // crossing handle, clip bounds, selection view, settings or action registry, and no bound start,
   // scale or paint source; editable while its document is, snapping to its view's grid, scrolled
   // across its width.

   @Override
   public TimelineClipState getClipState()
   {
      return this;
   }

   @Override
   protected String labelOf(final Object value)
   {
      return value != null ? value.toString() : "";
   }

   @Override
   protected boolean isFaderEnabled(final Object value)
   {
      return false;
   }

   @Override
   protected boolean isPanEnabled(final Object value)
   {
      return false;
   }

   public TimelineWidgetType getTimelineWidgetType()
   {
      return TimelineWidgetType.defaultLayout;
   }

   public DataObject asDataObject()
   {
      return this;
   }

   @Override
   public abstract ProjectDocument getDocument();

   @Override
   public abstract TimelineEditor getEditor();

   @Override
   public TimelineLayoutHost getLayoutHost()
   {
      return null;
   }

   @Override
   public EditorContext getContext()
   {
      return null;
   }

   @Override
   public abstract NoteSelection getNoteSelection();

   @Override
   public TrackContext getTrackContext()
   {
      return null;
   }

   @Override
   public boolean isEditable()
   {
      return !getDocument().isReadOnly();
   }

   @Override
   public boolean isSnapEnabled()
   {
      return resolveSnapGrid() != null;
   }

   @Override
   public double getScrollExtent()
   {
      return getWidth();
   }

   @Override
   public abstract int getLaneCount();

   @Override
   public CrossingSource createHandle(boolean first, boolean second)
   {
      return null;
   }

   public SnapGrid resolveSnapGrid()
   {
      return getTimelineView().getSnapGrid();
   }

   public ClipRegion getClipRegion()
   {
      return null;
   }

   public Component getRendererStyle()
   {
      return this;
   }

   public TimeSelection getSelectionView()
   {
      return null;
   }

   public ValueSetting getSettings()
   {
      return null;
   }

   public abstract TimelineView getTimelineView();

   public Object getActionRegistry()
   {
      return null;
   }

   public Object startProperty()
   {
      return null;
   }

   public Object scaleProperty()
   {
      return null;
   }

   public Object paintSourceProperty()
   {
      return null;
   }

   /**
    * The items of the type in the rectangle (in this timeline's coordinates): the components below
    * it whose bounds meet it, searched through all levels when deep, the hidden ones left out when
    * visibleOnly.
    */
   public java.util.List findInRect(com.drarovan.base.geom.LongRectangle rect, Class type, boolean deep,
         boolean visibleOnly)
   {
      final java.util.List found = findChildren(rect, type, false, deep);
      if (visibleOnly) {
         found.removeIf(item -> !((Component) item).isVisible());
      }
      return found;
   }

   /** The clip at the point, or null: the first clip found in the one-pixel square at it. */
   public TimelineClip findClipAt(long x, long y)
   {
      final java.util.List clips = findInRect(new com.drarovan.base.geom.LongRectangle(x, y, 1L, 1L),
            TimelineClip.class, false, true);
      return clips == null || clips.isEmpty() ? null : (TimelineClip) clips.get(0);
   }

   /**
    * The component that owns this timeline model: the one it is placed in. Drags started on the
    * timeline take their processor lookup from it.
    */
   public Component getOwner()
   {
      return getParent();
   }

   private unnamed.FollowMode followMode = unnamed.FollowMode.OFF;

   /** How this timeline follows the playback position, as the document sets it. */
   public void setFollowMode(unnamed.FollowMode followMode)
   {
      this.followMode = followMode;
      repaint();
   }

   public unnamed.FollowMode getFollowMode()
   {
      return followMode;
   }

   /** Splits at the position: the position is committed as the tool's value and the line hidden. */
   public void splitAt(double position)
   {
      setSplitPosition(-1.0);
      commitValue(position);
   }
}
