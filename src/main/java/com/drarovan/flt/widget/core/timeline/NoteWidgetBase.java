package com.drarovan.flt.widget.core.timeline;

import unnamed.ClipDocument;
import unnamed.ClipTimelineView;
import unnamed.CrossingSource;
import unnamed.Defaults;
import unnamed.EventListener;
import unnamed.LaneFilter;
import unnamed.NoteSelection;
import unnamed.SnapGrid;
import unnamed.TimelineLayoutHost;

/**
 * A control widget that shows notes; the base of the note timelines and composite widgets. It is
 * configured with the view it lies in and whether it edits one clip (clip mode), attaches to the
 * layout host that holds its note model, and repaints when a note of that model changes.
 */
public abstract class NoteWidgetBase extends ClipContext
{
  /** Repaints this widget when the position or length of a note handle changes. */
  protected final EventListener noteChangeListener = event -> refresh();

  private Object trackSource;
  private boolean clipMode;
  private ClipDocument noteDocument;

  protected NoteWidgetBase()
  {
  }

  /**
   * Sets the view this widget lies in and the source of its track; with a null source the track
   * comes from the view. In local (clip) mode the widget edits the notes of one clip.
   */
  protected void configure(Object trackSource, ClipTimelineView view, boolean localMode)
  {
    this.trackSource = trackSource;
    this.timelineView = view;
    this.clipMode = localMode;
    setReady(true);
  }

  /** Called once configure has run; subclasses finish their setup here. */
  protected void afterSetup()
  {
  }

  /** The track source given to configure, or the view when none was given. */
  public Object getTrackSource()
  {
    return trackSource != null ? trackSource : timelineView;
  }

  public boolean isClipMode()
  {
    return clipMode;
  }

  /** The visible width in timeline units. */
  public double getWidthUnits()
  {
    return getWidth() * getUnitsPerPixel();
  }

  /** The layout host whose model this widget shows. */
  public TimelineLayoutHost getRawModel()
  {
    return layoutHost;
  }

  /** The note model of the layout host, or null while none is attached. */
  public Object getNoteModelBase()
  {
    return layoutHost != null ? layoutHost.getModel() : null;
  }

  protected void attachModel(TimelineLayoutHost layoutHost)
  {
    assert layoutHost != null;
    this.layoutHost = layoutHost;
    refresh();
  }

  protected void detachModel(TimelineLayoutHost layoutHost)
  {
    if (this.layoutHost == layoutHost) {
      this.layoutHost = null;
      refresh();
    }
  }

  /** Starts following the notes of the given document. */
  protected void attachNoteListener(ClipDocument document)
  {
    noteDocument = document;
    itemsChanged();
  }

  protected void detachNoteListener(ClipDocument document)
  {
    if (noteDocument == document) {
      noteDocument = null;
      itemsChanged();
    }
  }

  public ClipDocument getNoteDocument()
  {
    return noteDocument;
  }

  /** The lanes whose notes are painted and hit; all by default. */
  private LaneFilter laneFilter = Defaults.all();

  /** The selection of the notes shown: the widget's palette. */
  public NoteSelection getSelection()
  {
    return getPalette();
  }

  protected LaneFilter getLaneFilter()
  {
    return laneFilter;
  }

  public void setLaneFilter(LaneFilter laneFilter)
  {
    this.laneFilter = laneFilter;
    refresh();
  }

  /** What times snap to: the widget's snap grid. */
  public SnapGrid getSnapper()
  {
    return getSnapGrid();
  }

  /** The crossings (grid lines and item edges) that positions snap to: the widget's hit area. */
  public CrossingSource getCrossingSource()
  {
    return getDefaultHitArea();
  }
}
