package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.DataObject;

import unnamed.ClipRegion;
import unnamed.Component;
import unnamed.CrossingSource;
import unnamed.EditorContext;
import unnamed.NoteSelection;
import unnamed.SnapGrid;
import unnamed.TimeSelection;
import unnamed.TimelineEditor;
import unnamed.TimelineLayoutHost;
import unnamed.TrackContext;
import unnamed.ValueSetting;

/**
 * A note track header as NoteTrackHeaderWidget makes it. The header keeps its own time mapping
 * (SplitTool), and shows the document, editor, selection and settings of the timeline it is
 * placed in.
 */
public class NoteHeaderModel extends NoteTrackHeader
{
  public NoteHeaderModel()
  {
  }

  /** The timeline the header is placed in: the nearest split tool above it. */
  protected SplitTool getTimeline()
  {
    return findAncestor(SplitTool.class);
  }

  /** The time the header stands at: the start of its time mapping. */
  @Override
  public double getTime()
  {
    return xToTime(0.0);
  }

  /** The header's state at the timeline clip level: the header itself. */
  @Override
  public TimelineClipState getClipState()
  {
    return this;
  }

  @Override
  protected String labelOf(Object value)
  {
    return value != null ? value.toString() : "";
  }

  /** Headers show no faders. */
  @Override
  protected boolean isFaderEnabled(Object value)
  {
    return false;
  }

  /** Headers show no pan controls either. */
  @Override
  protected boolean isPanEnabled(Object value)
  {
    return false;
  }

  @Override
  public TimelineWidgetType getTimelineWidgetType()
  {
    return getType();
  }

  @Override
  public DataObject asDataObject()
  {
    return getModel();
  }

  @Override
  public ProjectDocument getDocument()
  {
    return getTimeline().getDocument();
  }

  @Override
  public TimelineEditor getEditor()
  {
    return getTimeline().getEditor();
  }

  @Override
  public TimelineLayoutHost getLayoutHost()
  {
    return getTimeline().getLayoutHost();
  }

  @Override
  public EditorContext getContext()
  {
    final SplitTool timeline = getTimeline();
    return timeline != null ? timeline.getContext() : null;
  }

  @Override
  public NoteSelection getNoteSelection()
  {
    return getTimeline().getNoteSelection();
  }

  @Override
  public TrackContext getTrackContext()
  {
    return getTimeline().getTrackContext();
  }

  @Override
  public boolean isEditable()
  {
    final SplitTool timeline = getTimeline();
    return timeline != null && timeline.isEditable();
  }

  @Override
  public boolean isSnapEnabled()
  {
    final SplitTool timeline = getTimeline();
    return timeline != null && timeline.isSnapEnabled();
  }

  @Override
  public double getScrollExtent()
  {
    return getTimeline().getScrollExtent();
  }

  @Override
  public int getLaneCount()
  {
    return getTimeline().getLaneCount();
  }

  @Override
  public CrossingSource createHandle(boolean first, boolean second)
  {
    return getTimeline().createHandle(first, second);
  }

  @Override
  public SnapGrid resolveSnapGrid()
  {
    return getTimeline().resolveSnapGrid();
  }

  @Override
  public ClipRegion getClipRegion()
  {
    return getTimeline().getClipRegion();
  }

  @Override
  public Component getRendererStyle()
  {
    return getTimeline().getRendererStyle();
  }

  @Override
  public TimeSelection getSelectionView()
  {
    return getTimeline().getSelectionView();
  }

  @Override
  public ValueSetting getSettings()
  {
    return getTimeline().getSettings();
  }

  @Override
  public TimelineView getTimelineView()
  {
    return getTimeline().getTimelineView();
  }

  @Override
  public Object getActionRegistry()
  {
    return getTimeline().getActionRegistry();
  }

  @Override
  public Object startProperty()
  {
    return getTimeline().startProperty();
  }

  @Override
  public Object scaleProperty()
  {
    return getTimeline().scaleProperty();
  }

  @Override
  public Object paintSourceProperty()
  {
    return getTimeline().paintSourceProperty();
  }
}
