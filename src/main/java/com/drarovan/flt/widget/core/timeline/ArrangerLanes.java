package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionMenu;
import unnamed.ActionProvider;
import unnamed.ArrangerLaneModel;
import unnamed.ArrangerTrackMixerSection;
import unnamed.ArrangerTimelineView;
import unnamed.CueMarkerLane;
import unnamed.DocumentViewController;
import unnamed.EditSession;
import unnamed.NoteSelection;
import unnamed.Project;
import unnamed.TimelineEditor;
import unnamed.Track2;
import unnamed.TypedTreeGroup;

/**
 * The arranger's timeline: a row for each track of a project, one under the other in the order of
 * the tracks, a group track followed by its tracks. Each row starts with the track's header
 * (ArrangerTrackMixerSection: its name and its mute, solo and arm buttons; a group track's is made
 * for its master track as a group section), which a click selects the track by; a track's row then
 * holds its clip lane (ClipLaneWidget, as the clip header widget type makes it), in one time mapping.
 * The lanes take it as their model: the arranger view's tools, zoom and snap grid, the arranger's
 * clip selection and one edit session. It follows the project's tracks whenever the project's
 * history changes (a track added, removed, grouped or renamed, an edit, an undo or redo) and
 * repaints then. Above the rows, right of the header column, its header row holds the arranger's
 * ruler (ArrangerRulerWidget, with its cue marker layers over the arrangement's cue markers, the
 * project's arranger's marker lane while the timeline is shown) and the time signature lane
 * (TimeSignatureWidget), in the lanes' time mapping; the playhead widget the timeline is shown in
 * draws the transport's play position over it.
 */
public class ArrangerLanes extends SplitTool implements ActionProvider
{
   /** The width of a beat at the view's zoom of 1, as the grids draw it. */
   private static final double PIXELS_PER_BEAT = 16.0;

   private final Project project;
   private final ArrangerTimelineView view;
   private final EditSession session = new EditSession();
   private final Map<Track2, ClipLaneWidget> lanes = new IdentityHashMap<>();
   private final List<ClipLaneWidget> order = new ArrayList<>();
   /** The header of each track shown, and the name it shows. */
   private final Map<Object, ArrangerTrackMixerSection> headers = new IdentityHashMap<>();
   private final Map<Object, String> headerNames = new IdentityHashMap<>();
   /** The tracks shown, in their order; a group track's row has a header and no lane. */
   private final List<Object> rows = new ArrayList<>();
   /** The widget of each automation lane shown, and the ones each track shows under its lane. */
   private final Map<unnamed.AutomationLane, AutomationLaneWidget2> automationWidgets = new IdentityHashMap<>();
   private final Map<Object, List<AutomationLaneWidget2>> automationRows = new IdentityHashMap<>();
   /**
    * The display states followed: a change of what one shows, as a step of the project's history, is
    * followed as a change of the tracks.
    */
   private final List<unnamed.TrackDisplayState> followedStates = new ArrayList<>();
   private final unnamed.EventListener tracksListener = event -> followTracks();
   private final unnamed.EventListener signaturesListener = event -> invalidateLayout();
   /** The playhead widget the lanes are shown in, which draws the transport's play position over them. */
   private PlayheadWidget playhead;
   private final unnamed.EventHandler positionListener = event -> followPlayPosition();

   /** The part of the timeline the lanes show, from their left edge to their right edge. */
   private final unnamed.Viewport viewport = new unnamed.Viewport()
   {
      @Override
      public double getStart()
      {
         return xToTime(0.0);
      }

      @Override
      public double getEnd()
      {
         return xToTime(Math.max(0L, getWidth() - getHeaderColumnWidth()));
      }
   };
   /** The header row: the ruler over the arrangement's cue markers, then the time signature lane. */
   private final CueMarkerLane markers;
   private final ArrangerRulerWidget ruler;
   private final TimeSignatureWidget signatures;

   public ArrangerLanes(final Project project, final ArrangerTimelineView view)
   {
      this.project = project;
      this.view = view;
      view.setVisibleProperty(visibleProperty());
      attach(unnamed.TimelineContext.INSTANCE);
      markers = new CueMarkerLane(project);
      ruler = ArrangerRulerWidget.create(project, null, viewport, markers, true);
      signatures = TimeSignatureWidget.create(project.getTransport().getTimeSignatureMarkers(), false);
      setZoom(PIXELS_PER_BEAT * view.getZoomFactor(0L));
      ruler.setParent(this);
      signatures.setParent(this);
      // The time signature lane is shown while the project's document view says so (View menu, ruler menu).
      // It is followed while the timeline is on a display (see onAttached).
   }

   /** The ruler zooms with the lanes. */
   @Override
   public void setZoom(final double zoom)
   {
      super.setZoom(zoom);
      if (ruler != null)
      {
         ruler.setZoom(zoom);
      }
   }

   /**
    * Makes a header, and a lane, for each new track of the project and for a track whose name
    * changed a new header, and lets those of removed tracks go (all of them once the project is
    * closed); each header shows its track's mute, solo and arm again.
    */
   private void followTracks()
   {
      final List<Object> tracks = new ArrayList<>();
      // A closed project holds no tracks any more.
      if (project.getRootTrackGroup() != null)
      {
         tracks.addAll(project.getDocumentView().getTrackSelection().getTracksInOrder());
      }
      final List<ClipLaneWidget> now = new ArrayList<>();
      for (final Object track : tracks)
      {
         if (track instanceof Track2)
         {
            ClipLaneWidget lane = lanes.get(track);
            if (lane == null)
            {
               lane = ClipHeaderWidget.INSTANCE15.createData();
               lane.attachDocument(new ArrangerLaneModel((Track2) track, session, view), null, true, false);
               lanes.put((Track2) track, lane);
            }
            now.add(lane);
            final unnamed.TrackDisplayState state = ((Track2) track).getFocusedDisplayState();
            if (!followedStates.contains(state))
            {
               followedStates.add(state);
               state.addListener(tracksListener);
            }
            final List<AutomationLaneWidget2> shown = new ArrayList<>();
            for (final unnamed.AutomationLane automation : state.getShownLanes())
            {
               shown.add(automationWidgets.computeIfAbsent(automation, AutomationLaneWidget2::create));
            }
            automationRows.put(track, shown);
         }
         final String name = ((com.drarovan.flt.document.core.iface.TrackBase) track).getDisplayName();
         if (!name.equals(headerNames.get(track)))
         {
            final ArrangerTrackMixerSection old = headers.get(track);
            if (old != null)
            {
               old.setParent(null);
            }
            headers.put(track, track instanceof TypedTreeGroup
               ? ArrangerTrackMixerSection.create(((TypedTreeGroup) track).getMasterTrack(), true, false)
               : ArrangerTrackMixerSection.create((Track2) track, false, false));
            headerNames.put(track, name);
         }
      }
      // The rows are the tracks' before the parts of those gone are let go: each part let go lays
      // the timeline out again at once.
      rows.clear();
      rows.addAll(tracks);
      for (final ClipLaneWidget lane : order)
      {
         if (!now.contains(lane))
         {
            lanes.values().remove(lane);
            lane.setParent(null);
         }
      }
      final List<AutomationLaneWidget2> automationNow = new ArrayList<>();
      for (final Object track : tracks)
      {
         automationNow.addAll(automationRows.getOrDefault(track, List.of()));
      }
      automationRows.keySet().retainAll(tracks);
      for (final AutomationLaneWidget2 widget : new ArrayList<>(automationWidgets.values()))
      {
         if (!automationNow.contains(widget))
         {
            automationWidgets.values().remove(widget);
            widget.setParent(null);
         }
      }
      for (final Object track : new ArrayList<>(headers.keySet()))
      {
         if (!tracks.contains(track))
         {
            headers.remove(track).setParent(null);
            headerNames.remove(track);
         }
      }
      order.clear();
      order.addAll(now);
      for (final Object track : rows)
      {
         headers.get(track).setParent(this);
         headers.get(track).showTrackControls();
      }
      for (final ClipLaneWidget lane : order)
      {
         lane.setParent(this);
      }
      for (final AutomationLaneWidget2 widget : automationNow)
      {
         widget.setParent(this);
      }
      invalidateLayout();
      for (final ClipLaneWidget lane : order)
      {
         lane.repaint();
      }
      for (final AutomationLaneWidget2 widget : automationNow)
      {
         widget.repaint();
      }
      repaint();
   }

   /** The header shown for the track (a track or a group track), or null when it is not shown. */
   public ArrangerTrackMixerSection getHeader(final Object track)
   {
      return headers.get(track);
   }

   /**
    * The header row at the top, right of the header column; then the rows one under the other: each
    * header in the header column (as wide as the widest header asks to be), the lane right of it
    * across the rest of the width, the row as high as the lane asks to be (a group track's as its
    * header); the automation lanes the track shows follow under its lane, as wide, each as high as it
    * asks.
    */
   @Override
   protected void layoutChildren()
   {
      final long column = getHeaderColumnWidth();
      ruler.setBounds(column, 0, Math.max(0, getWidth() - column), ruler.measuredHeight());
      final boolean signaturesShown = project.getDocumentView().getTimelineView().getTimeSignatureMarkersVisible().getBoolValue();
      signatures.setVisible(signaturesShown);
      signatures.setBounds(column, ruler.getHeight(), Math.max(0, getWidth() - column), signaturesShown ? signatures.getRowHeight() : 0);
      long y = ruler.getHeight() + signatures.getHeight();
      for (final Object track : rows)
      {
         final ArrangerTrackMixerSection header = headers.get(track);
         final ClipLaneWidget lane = lanes.get(track);
         final long height = lane != null ? lane.computePreferredSize().getHeight() : header.getNaturalSize().getHeight();
         header.setBounds(0, y, column, height);
         if (lane != null)
         {
            lane.setBounds(column, y, Math.max(0, getWidth() - column), height);
         }
         y += height;
         for (final AutomationLaneWidget2 automation : automationRows.getOrDefault(track, List.of()))
         {
            final long automationHeight = automation.computePreferredSize().getHeight();
            automation.setBounds(column, y, Math.max(0, getWidth() - column), automationHeight);
            y += automationHeight;
         }
      }
   }

   /** The width of the track header column: the widest of the headers, as wide as each asks to be. */
   private long getHeaderColumnWidth()
   {
      long width = 0;
      for (final ArrangerTrackMixerSection header : headers.values())
      {
         width = Math.max(width, header.getWidthPolicy().size(getWidth(), header.getNaturalSize().getWidth()));
      }
      return width;
   }

   /**
    * The controller's tool actions act on this timeline while it is shown; the project's history and
    * the tracks' display states are followed while it is on a display (it catches up as it comes back).
    */
   @Override
   protected void onAttached(final unnamed.DisplayHost host)
   {
      super.onAttached(host);
      final DocumentViewController controller = findAncestor(DocumentViewController.class);
      if (controller != null)
      {
         controller.setFocusedTimeline(this);
      }
      project.getCanUndo().addListener(tracksListener);
      project.getDocumentView().getTimelineView().getTimeSignatureMarkersVisible().addListener(signaturesListener);
      // The ruler's menu inserts cue markers into the first marker lane of the project's arranger.
      StudioApplication.getInstance().findSessionFor(project).getArranger().getMarkerLanes().add(markers);
      followTracks();
      playhead = findAncestor(PlayheadWidget.class);
      if (playhead != null)
      {
         followPlayPosition();
         project.getTransport().addPlayPositionListener(positionListener);
      }
   }

   /**
    * The action that the ruler's context menu ends with: the document view controller's toggle of
    * the time signature lane (a menu action, as its bindings are), or none outside a controller.
    */
   @Override
   public Object getMenuAction()
   {
      return ActionMenu.binding(findAncestor(DocumentViewController.class),
            DocumentViewController.toggleTimeSignatureMarkerVisibilityAction);
   }

   /** The playhead shows the transport's play position. */
   private void followPlayPosition()
   {
      playhead.setPlaybackPosition(project.getTransport().getPosition());
   }

   @Override
   protected void onDetached()
   {
      project.getCanUndo().removeListener(tracksListener);
      project.getDocumentView().getTimelineView().getTimeSignatureMarkersVisible().removeListener(signaturesListener);
      StudioApplication.getInstance().findSessionFor(project).getArranger().getMarkerLanes().remove(markers);
      project.getTransport().removePlayPositionListener(positionListener);
      for (final unnamed.TrackDisplayState state : followedStates)
      {
         state.removeListener(tracksListener);
      }
      followedStates.clear();
      super.onDetached();
   }

   /** The settings of the arrangement's timeline (whether the playhead is shown). */
   @Override
   public unnamed.TimelineSettings getTimelineSettings()
   {
      return project.getArrangement().getTimeline().getSettings();
   }

   /** The x of a time in the arranger: right of the track header column, where the lanes show it. */
   @Override
   public double toX(final double time)
   {
      return getHeaderColumnWidth() + timeToX(time);
   }

   @Override
   public ProjectDocument getDocument()
   {
      return project;
   }

   @Override
   public TimelineEditor getEditor()
   {
      return project.getTransport();
   }

   /** The clips selected in the arranger of the project's document view. */
   @Override
   public NoteSelection getNoteSelection()
   {
      return StudioApplication.getInstance().findSessionFor(project).getArranger().getNoteSelection();
   }

   @Override
   public int getLaneCount()
   {
      return order.size();
   }

   @Override
   public TimelineView getTimelineView()
   {
      return view;
   }
}
