/*
 * Shows a single group track's clips on an arranger timeline. When the timeline is active,
 * drawing, hit testing and interactions fall through to the inherited behaviour. Otherwise clips
 * from the track's main clip lane are painted in an underlay pass and then a foreground pass.
 * Clips with a content target show as previews only when zoomed below 0.8, and clips without one
 * show as strips, one for each child track. Clicks and region queries reuse the same overlay
 * renderer to find clips. A listener is added to the track in initialize and removed in detach,
 * and create runs initialize and refreshLayout in that order.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.Track;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionPoint;
import com.drarovan.flt.widget.core.timeline.interaction.ClipSelectInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.SlideTimelineContentDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.ClipContentRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ClipHitTester;
import com.drarovan.flt.widget.core.timeline.renderer.ClipPreviewRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ClipRegionCollector;
import com.drarovan.flt.widget.core.timeline.renderer.ClipStripRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.PlaceholderClipRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.TrackBackgroundRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.TrackOverlayRenderer;
import com.drarovan.graphics.OffscreenPaintBuffer;
import com.drarovan.graphics.PaintBuffer;
import unnamed.Session;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.AppContext;
import unnamed.ArrangerClip;
import unnamed.Assertions3;
import unnamed.AutomationRenderer;
import unnamed.ClipLane;
import unnamed.Color3;
import unnamed.ContentBuilder;
import unnamed.DrawEvent;
import unnamed.DropLocation;
import unnamed.DropTarget;
import unnamed.EventLayer;
import unnamed.EventListener;
import unnamed.EventUtils;
import unnamed.Flt;
import unnamed.InputModifiers;
import unnamed.InsertionTarget;
import unnamed.Interaction;
import unnamed.InteractionHandler;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;
import unnamed.PositionListener;
import unnamed.RenderDefaults;
import unnamed.ScrollState;
import unnamed.ShowGroupScenesAction;
import unnamed.TimelineStyle;
import unnamed.TrackNoteEditor;

public class ArrangerTimeline extends ClipboardResult implements DropTarget
{
  /**
   * A single instance is kept so that detach removes exactly the listener that initialize added to
   * the track.
   */
  private final EventListener listener = new RefreshListener(this);

  public static ArrangerTimeline create(final GroupTrack track, final TrackNoteEditor trackNoteEditor)
  {
    // The order is construct, initialize, then refreshLayout. The validity check on the core model
    // runs only when Java assertions are enabled.
    ArrangerTimeline arrangerTimeline = new ArrangerTimeline();
    arrangerTimeline.initialize(track, trackNoteEditor);
    arrangerTimeline.refreshLayout();
    assert Assertions3.isValid(arrangerTimeline.getCore());
    return arrangerTimeline;
  }

  protected ArrangerTimeline()
  {
  }

  protected final void initialize(final GroupTrack track, final TrackNoteEditor trackNoteEditor)
  {
    // The timeline is built on the entry obtained after toggleExpanded on the track's default
    // entry. The track field is set and listened to only after the base timeline has been
    // initialized.
    super.initializeTimeline(track.getDefaultEntry().toggleExpanded().getEntry(), trackNoteEditor, true, true);
    setTrack(track);
    track.addListener(listener);
    setStyle(TimelineStyle.standard());
  }

  @Override
  public void detach()
  {
    // The guard stops the listener from being removed a second time. The inherited detach runs in
    // every case.
    if (!isDetached())
    {
      track.removeListener(listener);
    }
    super.detach();
  }

  @Override
  protected void addChangeListener(final EventListener listener)
  {
    // Change listeners go to the change notifier rather than to the inherited registration.
    getChangeNotifier().attachHandler(listener);
  }

  @Override
  protected void removeChangeListener(final EventListener listener)
  {
    getChangeNotifier().detachHandler(listener);
  }

  @Override
  public void populateContextMenu(final ContentBuilder contentBuilder, final double x, final double y,
      final InputModifiers inputModifiers)
  {
    // The first item's action is the session object itself, taken from the track's host. The
    // inherited menu items follow after a separator.
    Session session = track.getHost().getContext();
    contentBuilder.addItem(AppContext.text("action.show_master_track_slots.name"), session);
    contentBuilder.addItem(AppContext.text("action.show_track_group_scenes.name"), new ShowGroupScenesAction(session));
    contentBuilder.addSeparator();
    super.populateContextMenu(contentBuilder, x, y, inputModifiers);
  }

  @Override
  public Collection getTrackNodes()
  {
    // Only the single track is ever reported, whatever the expansion state.
    return Collections.singletonList(track);
  }

  @Override
  public ClipInsertionPoint getInsertionPoint(final Flt session, final DropLocation drag)
  {
    if (isTimelineActive())
    {
      super.getInsertionPoint(session, drag);
    }
    // Whether or not the timeline is active, the returned point is built from the drag's x
    // converted to time, plus the track, the snap grid and the current context value.
    double position = xToTime(drag.getX());
    return new ArrangerClipInsertionPoint(getTrackInfo(), position, getSampleRate(), getContext().getValue());
  }

  @Override
  protected void onDrawEvent(final DrawEvent event, final double drawPosition)
  {
    // When the timeline is not active, draw events are ignored.
    if (isTimelineActive())
    {
      super.onDrawEvent(event, drawPosition);
      return;
    }
  }

  @Override
  protected Interaction createDefaultInteraction(final InteractionHandler handler, final DoublePoint point,
      final InputModifiers modifiers, final double start, final double end, final PaintBuffer paintBuffer,
      final LongRectangle bounds)
  {
    if (isTimelineActive())
    {
      return super.createDefaultInteraction(handler, point, modifiers, start, end, paintBuffer, bounds);
    }
    // The left half of the track selects clips, the right half slides their content when allowed
    boolean isSelect = point.getX() <= getWidth() / 2;
    // Example with a width of 200: x = 80 selects. x = 150 slides only if the shortcut settings
    // accept the held modifiers; otherwise nothing is created and the method returns null.
    boolean slide = (!isSelect && getSlideSettings().isSlideAllowed(modifiers));
    if (isSelect || slide)
    {
      NoteSelection selection = getSelection();
      TrackOverlayRenderer drawer = new TrackOverlayRenderer(paintBuffer, track, this, this, selection, bounds);
      // Hit testing runs over the foreground pass only, because background is off. The result is
      // null when no clip lies under the point.
      final ClipHitTester eh = new ClipHitTester(drawer, point, modifiers);
      eh.setBackground(false);
      visitClips(eh, start, end);
      ArrangerClip clip = (ArrangerClip) eh.getResult();
      if (clip != null)
      {
        // A slide pairs the selection with a content drag action and passes false. A plain select
        // passes no drag action and true.
        if (slide)
        {
          SlideTimelineContentDragAction cda = new SlideTimelineContentDragAction(this, getSelection());
          return new ClipSelectInteraction(this, clip, cda, point, selection, false);
        }
        return new ClipSelectInteraction(this, clip, null, point, selection, true);
      }
    }
    // Null means this point starts no default interaction.
    return null;
  }

  @Override
  protected Interaction createSelectInteraction(final InteractionHandler handler, final DoublePoint point,
      final InputModifiers modifiers, final double start, final double end, final PaintBuffer paintBuffer,
      final LongRectangle bounds)
  {
    if (isTimelineActive())
    {
      return super.createSelectInteraction(handler, point, modifiers, start, end, paintBuffer, bounds);
    }
    // When the timeline is not active, no select interaction is offered.
    return null;
  }

  @Override
  protected Interaction createDrawInteraction(final InteractionHandler handler, final DoublePoint point,
      final InputModifiers modifiers, final double start, final double end, final PaintBuffer paintBuffer,
      final LongRectangle bounds)
  {
    if (isTimelineActive())
    {
      return super.createDrawInteraction(handler, point, modifiers, start, end, paintBuffer, bounds);
    }
    // Drawing starts a clip at the time under the point's position.
    return new ClipDrawInteraction(this, xToTime(point.getPosition()));
  }

  @Override
  public void setVisibleRange(final double start, final double end, final double delta)
  {
    // The inherited range update runs only when the timeline is active, but the track's range is
    // always set. The assertion catches a null track in debug runs, and the if covers the case
    // where assertions are disabled.
    if (isTimelineActive())
    {
      super.setVisibleRange(start, end, delta);
    }

    assert Assertions3.isTrue(track != null);
    if (track != null)
    {
      track.setRange(start, end);
    }
  }

  @Override
  public void onInteractionStarted(final Interaction interaction)
  {
    super.onInteractionStarted(interaction);
    // When inactive, an offscreen buffer is made around a 2-by-2 box at the interaction's start
    // point and checked, and then the selection state is refreshed.
    if (!isTimelineActive())
    {
      LongRectangle bounds = new LongRectangle((long) interaction.getStartX() - 1, (long) interaction.getStartY() - 1, 2,
          2);
      PaintBuffer paintBuffer = new OffscreenPaintBuffer(getLocalBounds().getSurface(), -bounds.getX(), -bounds.getY(),
          true);

      xToTime((double) bounds.getX());
      xToTime((double) bounds.getMaxX());
      DoublePoint point = new DoublePoint(interaction.getStartX(), interaction.getStartY());
      TrackOverlayRenderer drawer = new TrackOverlayRenderer(paintBuffer, track, this, this, getSelection(), bounds);
      paintBuffer.assertValid();
      refreshSelectionState();
    }
  }

  @Override
  public void onInteractionEnded(final Interaction interaction)
  {
    super.onInteractionEnded(interaction);
    // The selection state is refreshed after the inherited handling, so it reflects the finished
    // interaction.
    refreshSelectionState();
  }

  @Override
  protected void paintContent(final PaintBuffer paintBuffer, final double start, final double end,
      final LongRectangle bounds)
  {
    super.paintContent(paintBuffer, start, end, bounds);
  }

  @Override
  protected void paintOverlays(final PaintBuffer paintBuffer, final double start, final double end,
      final LongRectangle bounds)
  {
    // When the timeline is active, only the inherited overlays are painted.
    if (isTimelineActive())
    {
      super.paintOverlays(paintBuffer, start, end, bounds);
      return;
    }

    if (track != null)
    {
      // The underlay pass is drawn first and the foreground pass second.
      drawTracks(paintBuffer, start, end, bounds, true);
      drawTracks(paintBuffer, start, end, bounds, false);
    }
  }

  private void drawTracks(final PaintBuffer paintBuffer, final double start, final double end,
      final LongRectangle bounds, final boolean background)
  {
    // The selection comes from the enclosing document view's arranger panel, so this pass needs
    // the widget to be attached.
    NoteSelection selection = getDisplaySettings().getArranger().getNoteSelection();
    ClipLane automationList = track.getClipLanes().getMainLane();
    TrackBackgroundRenderer renderer = new TrackBackgroundRenderer(paintBuffer, track, this, this, selection, bounds);
    renderer.setBackground(background);
    // Each pass draws three layers in order: the background renderer over the visited clips, then
    // each clip's body, then the overlay renderer.
    visitClips(renderer, start, end);

    List clips;
    // The underlay pass takes the lane's underlay clips filtered to the range; the foreground pass
    // takes the clips in the range.
    if (background)
    {
      clips = EventUtils.filterRange(automationList.getUnderlayClips(), start, end);
    } else
    {
      clips = automationList.getClipsInRange(start, end);
    }
    for (Iterator iterator = clips.iterator(); iterator.hasNext(); )
    {
      ArrangerClip clip = (ArrangerClip) iterator.next();
      // Each clip is clipped to the visible span. With a span of 10–20, a clip at 5–12 draws
      // 10–12. A clip at 20–25 gives 20–20 and is skipped.
      double clipStart = Math.max(start, clip.getStart());
      double clipEnd = Math.min(end, clip.getEnd());
      if (clipEnd > clipStart)
      {
        drawClip(paintBuffer, clip, clipStart, clipEnd, bounds, background);
      }
    }
    TrackOverlayRenderer drawer = new TrackOverlayRenderer(paintBuffer, track, this, this, selection, bounds);
    drawer.setBackground(background);
    visitClips(drawer, start, end);
  }

  private void drawClip(final PaintBuffer paintBuffer, final ArrangerClip data, final double start,
      final double end, final LongRectangle bounds, final boolean underlay)
  {
    // A clip with a content target gets a preview, but only when the zoom is below 0.8. A clip
    // without one gets per-track slot strips at any zoom.
    PaintTarget pc = data.getContentTarget();
    if (pc != null)
    {
      if (getZoom() < 0.8)
      {
        drawClipContent(paintBuffer, data, start, end, bounds, underlay);
      }
    }
    else
    {
      drawClipSlots(paintBuffer, data, start, end, bounds, underlay);
    }
  }

  private void drawClipContent(final PaintBuffer paintBuffer, final ArrangerClip data, final double start,
      final double end, final LongRectangle bounds, final boolean background)
  {
    PaintTarget pc = data.getContentTarget();
    ClipContentRenderer ctr;
    boolean isPlaceHolder = false;
    // Placeholders are drawn in grey, at 0.35 in the underlay pass and 0.25 in the foreground
    // pass. Other content uses a preview renderer bound to the clip.
    if (pc instanceof PlaceholderItem)
    {
      isPlaceHolder = true;
      float v = (background ? 0.35f : 0.25f);
      Color3 color = new Color3(v, v, v);
      ctr = new PlaceholderClipRenderer(paintBuffer, this, this, getSelection(), bounds, color, true);
    }
    else
    {
      ctr = new ClipPreviewRenderer(paintBuffer, this, this, getSelection(), bounds, data);
    }
    ctr.setBackground(background);
    ctr.setHighlight(false);
    // The placeholder flag is passed twice, in the last two arguments.
    AutomationRenderer.render(pc.getEvents(), ctr, start, end, getSelection().getCursor(), false,
        RenderDefaults.defaults(), RenderDefaults.defaults(), isPlaceHolder, isPlaceHolder);
  }

  private void drawClipSlots(final PaintBuffer paintBuffer, final ArrangerClip data, final double start,
      final double end, final LongRectangle bounds, final boolean underlay)
  {
    List<Track> tracks = track.getChildTracks();
    int trackNrs = tracks.size();
    // A group with no child tracks draws no strips.
    if (trackNrs <= 0)
    {
      return;
    }
    boolean isSelection = getSelection().getCursor().getClip() == data;
    // The selected clip's strips use a minimum offset of 4 instead of 3.
    int regularWidth = (isSelection ? 4 : 3);
    double timelineWidth = getWidth();
    long ptr = 3L;
    // One strip per child track, stacked until the available width is used up
    for (Track track : tracks)
    {
      // Example with width 100, 4 children and an unselected clip: x1 = min(max(94/4, 2), 100-3-3)
      // = 23, and ptr goes 3, 27, 51, 75. Each strip width is capped so that it fits in the space
      // left after ptr.
      int x1 = (int) Math.min(Math.max((timelineWidth - 6) / trackNrs, 2), timelineWidth - regularWidth - ptr);
      int nextPtr = x1 + 1;
      // Each strip starts at max(ptr, regularWidth). Its width shrinks by however much
      // regularWidth exceeds ptr, which is 1 for a selected clip on the first strip.
      ClipStripRenderer r = new ClipStripRenderer(paintBuffer, this, this, getSelection(), bounds,
          Math.max(ptr, regularWidth), x1 - Math.max(regularWidth - ptr, 0L), data);

      r.setBackground(underlay);

      // Note-target children render their main note layer. Any other child is cast to GroupTrack,
      // which throws ClassCastException if it is neither.
      if (track instanceof MidiNoteTarget)
      {
        EventLayer eventLayer = ((MidiNoteTarget) track).getNoteLanes().getMainLayer();
        List<ArrangerClip> clips;
        if (underlay)
        {
          clips = EventUtils.filterRange(eventLayer.getUnderlayEvents(), start, end);
        } else
        {
          clips = EventUtils.filterRange(eventLayer.getEvents(), start, end);
        }
        AutomationRenderer.renderEvents(eventLayer, r, start, end, clips);
      }
      else
      {
        ClipLane al = ((GroupTrack) track).getClipLanes().getMainLane();
        List<ArrangerClip> clips;
        if (underlay)
        {
          clips = EventUtils.filterRange(al.getUnderlayClips(), start, end);
        } else
        {
          clips = EventUtils.filterRange(al.getClips(), start, end);
        }
        AutomationRenderer.renderClips(r, start, end, al, clips);
      }
      // ptr advances by strip width plus one. The loop stops early once no room is left for
      // another strip.
      ptr += nextPtr;
      if (ptr > timelineWidth - regularWidth)
      {
        break;
      }
    }
  }

  @Override
  public Collection findTracksIn(final DoubleRectangle region)
  {
    if (isTimelineActive())
    {
      return super.findTracksIn(region);
    }

    if (track != null)
    {
      Set results = new HashSet();
      LongRectangle bounds = region.toLongRectangle();
      // The offscreen buffer is offset by the negated region origin, and the region's time span is
      // taken from its left and right x.
      PaintBuffer paintBuffer = new OffscreenPaintBuffer(getLocalBounds().getSurface(), -bounds.getX(), -bounds.getY(),
          true);

      double startX = xToTime(region.getX());
      // This value holds the time at the right edge of the region.
      double endX = xToTime(region.getMaxX());
      TrackOverlayRenderer drawer = new TrackOverlayRenderer(paintBuffer, track, this, this, getSelection(), bounds);
      // The collector is given the region's height and gathers the foreground clips the overlay
      // renderer visits. The set drops any duplicates.
      ClipRegionCollector renderer = new ClipRegionCollector(drawer, bounds.getHeight());
      renderer.setBackground(false);
      visitClips(renderer, startX, endX);
      results.addAll(renderer.getResult());
      paintBuffer.assertValid();
      return results;
    }
    // With no track, an immutable empty set is returned.
    return Collections.EMPTY_SET;
  }

  @Override
  protected Track getTrack()
  {
    return track;
  }

  private void visitClips(final PositionListener pl, final double start, final double end)
  {
    // With no track, nothing is visited.
    if (track != null)
    {
      ClipLane automationList = track.getClipLanes().getMainLane();
      AutomationRenderer.visitClips(pl, start, end, automationList);
    }
  }

  @Override
  public InsertionTarget getDropPreview(final Flt session, final DropLocation dropTarget)
  {
    // The drop preview is exactly the insertion point a drop at that location would use.
    return getInsertionPoint(session, dropTarget);
  }

  /** Where the timeline stands along its scrolled axis; a split interaction moves it. */
  final ScrollState scroll = new ScrollState();

  /** The shortcuts that say when a drag slides clip content: the preferences' table. */
  protected com.drarovan.flt.prefs.ShortcutSettings getSlideSettings()
  {
    return com.drarovan.flt.app.StudioApplication.getInstance().getPreferences().getShortcuts();
  }

  /** The document view the arranger timeline is shown in, whose arranger panel holds its selection; null while detached. */
  public unnamed.AbstractDocumentView getDisplaySettings()
  {
    return (unnamed.AbstractDocumentView) findAncestor(unnamed.AbstractDocumentView.class);
  }

  /** The track this timeline shows, as insertion points take it. */
  public com.drarovan.flt.document.core.iface.TrackBase getTrackInfo()
  {
    return track;
  }

  /** The grid that positions on this timeline snap to. */
  public unnamed.CrossingSource getSampleRate()
  {
    return getSnapGrid();
  }
}
