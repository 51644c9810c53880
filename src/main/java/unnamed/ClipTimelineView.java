package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Timeline view of clips, adding geometry, editing, marker and scrolling operations.
 */
public interface ClipTimelineView extends TimelineElement, com.drarovan.flt.widget.core.timeline.ItemSource {

  public AbstractDocumentView getDocumentView();

  /**
   * Finds the binding of an automation lane shown in this view: the property of the lane's track
   * that the lane's parameter id names. A lane without a track, or whose id names nothing, has none.
   */
  public default BindingLookup getBindingLookup() {
    return lane -> {
      final NoteTrackBase track = lane.getTrack();
      final Object value = track != null && lane.getParameterId() != null ? track.getProperty(lane.getParameterId()) : null;
      return value != null ? () -> value : null;
    };
  }

  public int getWidth();

  public int getHeight();

  /**
   * A new pair of width and height is built on each call.
   */
  public default com.drarovan.base.geom.IntPair getBounds() {
    return new com.drarovan.base.geom.IntPair(this.getWidth(), this.getHeight());
  }

  public com.drarovan.base.geom.Point getPointAt(double d, double d1);

  /** Range spanned by the last and first entry of the markers, or null if there are none. */
  public default com.drarovan.base.geom.IntPair getRangeBounds(SelectionMarker markers) {
    // The sentinel starting values make min take the last entry's index and max the first's as
    // they are, so entries are expected in descending index order.
    int lowest = Integer.MAX_VALUE;
    int highest = Integer.MIN_VALUE;
    if (markers != null) {
      List entries = markers.getEntries().getItems();
      if (!entries.isEmpty()) {
        // Example: entries with indices 9, 5, 2 give the pair (2, 9).
        int min = Math.min(lowest, ((IndexedEntry) entries.get(entries.size() - 1)).getIndex());
        int max = Math.max(highest, ((IndexedEntry) entries.get(0)).getIndex());
        assert AssertSupport.holds(max >= min);
        return new com.drarovan.base.geom.IntPair(min, max);
      }
    }
    // Null covers both a null marker and an empty entry list, so callers must check.
    return null;
  }

  public MeterSource getMeter();

  public Element2 createElement(Session session, double d, double d1, int i, boolean flag, InputModifiers modifiers, CrossingSource crossingSource, Map map);

  public Element2 createElement(Session session, ElementRange elementRange, int i, boolean flag);

  /**
   * Builds a note at a position of the view: the element the view creates at the time and at the
   * pitch of the note's row (the focused row when the position names none; none where neither
   * does), within the crossings given. The velocity and the duration go with the position the note
   * is built at.
   */
  default Element2 buildNote(Session session, double time, int row, int focusedRow, Object velocity, Element2 duration, CrossingSource crossings, Map map) {
    final int pitch = row >= 0 ? row : focusedRow;
    return pitch >= 0 ? createElement(session, time, pitch, 0, false, null, crossings, map) : null;
  }

  public List collectNotesAt(double d);

  public CrossingSource getCrossings(boolean first, boolean last);

  public void addNote(double d, double d1, int i, int j, double d2);

  public void updateNote(double d, double d1, int i, int j, double d2);

  public void transformNotes(ModulatedParameter parameter, Quantizer quantizer, Scale scale, double d, double d1, int i);

  public void transformNotes(ModulatedParameter parameter, Quantizer quantizer, Scale scale, double d, double d1);

  public WarpEvent createWarp(EventIndex eventIndex, double d, TimeContext timeContext);

  public double computePosition(ModulatedParameter parameter, double position, boolean flag);

  public void removeMarkerAt(OrderedMarker marker, double d);

  public void addMarkerAt(OrderedMarker orderedMarker, double d);

  public void removeMarker(OrderedMarker orderedMarker);

  public void addMarker(OrderedMarker orderedMarker);

  public void updateAutomation(String name, double[] xs, double[] ys, double endX, boolean flag, double endY);

  public void removeAutomation(String name, double[] xs, double[] ys, double endX, boolean flag, double endY);

  public void insertNoteRange(NoteDraft draft, double d, double d1, LaneFilter laneFilter, LaneFilter laneFilter1, boolean first, boolean last);

  public void insertNoteWithFilter(ClipTarget target, NoteDraft draft, double d, double d1, LaneFilter laneFilter, boolean first, boolean last);

  /**
   * The same insert for views that take any note spec (the note tracks): a spec that is a draft
   * goes to the draft insert.
   */
  public default void insertNoteRange(NoteSpec spec, double d, double d1, LaneFilter laneFilter, LaneFilter laneFilter1, boolean first, boolean last) {
    this.insertNoteRange((NoteDraft) spec, d, d1, laneFilter, laneFilter1, first, last);
  }

  /** The same insert for a template target (a channel and key) and any note spec. */
  public default void insertNoteWithFilter(NoteTemplate template, NoteSpec spec, double d, double d1, LaneFilter laneFilter, boolean first, boolean last) {
    this.insertNoteWithFilter((ClipTarget) template, (NoteDraft) spec, d, d1, laneFilter, first, last);
  }

  public void insertTextClip(ClipTarget target, TextSpec textSpec, String s, double d, double d1, LaneFilter laneFilter);

  public void insertText(TextSpec textSpec, String s, double value, double delta);

  public void insertSampleClip(AbstractAudioLane abstractAudioLane, Parameter2 parameter2, double d, double d1);

  public void insertEventClip(AbstractAudioLane abstractAudioLane, EventSpec eventSpec, double d, double d1);

  public int getNoteCount();

  public int getLastNote();

  public List getLockedNotes();

  public double getClipDuration();


  public boolean isLocked();

  public ScrollModel getHorizontalScroll();

  public ScrollModel getVerticalScroll();

  public ObjectCollectionSource getSources();

  /**
   * Convenience negation of isLocked.
   */
  public default boolean isNotLocked() {
    return !this.isLocked();
  }

  public PaintTarget getPaintTarget();

  public double getZoomLevel();

  public WarpMode2 getWarpMode();

  public List getSelectedItems();

  public List collectNotesInRange(double d, double d1, double d2, double d3, double d4, LaneFilter laneFilter, List list);

  /** Whether time runs right to left in the view: as its warp mode is flipped. */
  public default boolean isReversed() {
    final WarpMode2 mode = this.getWarpMode();
    return mode != null && mode.isFlipped();
  }

  /** The first and last row (key) index the view's notes take; last below first when it has none. */
  public int getFirstIndex();

  public int getLastIndex();

  /**
   * Brings the view's rows up to a value range over a time window before a drawing pass (the
   * filters and flags are those of the draw that follows); getFirstIndex and getLastIndex then
   * give the rows within the range.
   */
  public void update(ParameterRange range, double start, double end, LaneFilter shown, LaneFilter locked,
      boolean clipPass, boolean overlay);

  /** The clips the view shows. */
  public java.util.Collection getClips();

  /**
   * Hands each clip of the view that both filters accept (a null filter accepts all) to the
   * renderer, clamped to the span from start to end, until the renderer wants no more. The two
   * flags are set on the renderer as the "clipPass" and "overlay" drawing options of this pass.
   */
  public default void draw(RenderVisitor renderer, double start, double end, LaneFilter shown, LaneFilter locked,
      boolean clipPass, boolean overlay) {
    if (renderer instanceof AbstractRenderer) {
      ((AbstractRenderer) renderer).setOption("clipPass", clipPass);
      ((AbstractRenderer) renderer).setOption("overlay", overlay);
    }
    for (Object clip : getClips()) {
      if (!(clip instanceof PaintTarget) || (shown != null && !shown.accepts(clip))
          || (locked != null && !locked.accepts(clip))) {
        continue;
      }
      if (!AutomationRenderer.visitItem(renderer, (PaintTarget) clip, start, end)) {
        return;
      }
    }
  }

  /** The clip the view shows now, or null. */
  public com.drarovan.ramona.core.Context2 getClip();

  /** Listens to changes of the view's values (its element listeners). */
  public default void addValueListener(EventListener listener) {
    this.addListener(listener);
  }

  public default void removeValueListener(EventListener listener) {
    this.removeListener(listener);
  }

  /** The value of the parameter at a position (computePosition under the name the note timelines read it by). */
  public default double getValueAt(ModulatedParameter parameter, double position, boolean snap) {
    return this.computePosition(parameter, position, snap);
  }

  /** Sets a note's expression of the kind at a time (the note timelines' form of transformNotes). */
  public default void updateNote(ModulatedParameter parameter, NoteEvent note, ExpressionType kind, double time, double value, int startTime) {
    this.transformNotes(parameter, (Quantizer) note, kind, time, value, startTime);
  }

  /** Moves a note's expression value of the kind (the note timelines' form of transformNotes). */
  public default void moveNote(ModulatedParameter parameter, NoteEvent note, ExpressionType kind, double time, double value) {
    this.transformNotes(parameter, (Quantizer) note, kind, time, value);
  }

  /** The lane container the view's painted clip sits in (the lanes of its paint target), or null with none. */
  public default AbstractLaneContainer getParentLane() {
    final PaintTarget target = this.getPaintTarget();
    return target != null ? target.getLanes() : null;
  }

  /** What handles the edits made in the view's items: the document view that hosts it. */
  public default AbstractDocumentView getEditorHandler() {
    return this.getDocumentHost();
  }

  /** The document view that hosts the timeline view (getDocumentView under the note timelines' name). */
  public default AbstractDocumentView getDocumentHost() {
    return this.getDocumentView();
  }

  /** The project document the view's notes belong to. */
  public com.drarovan.flt.document.core.iface.ProjectDocument getDocument();

  /** The key of the track the view shows; two views of the same track give the same key. */
  TrackKey getTrackKey();

  /** Shows the view expanded (its full height) or collapsed. */
  void setExpanded(boolean expanded);

  /** Sets how the automation the view draws acts on its parameter. */
  void setMode(AutomationMode mode);
}
