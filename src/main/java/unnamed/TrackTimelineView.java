package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Context2;

/**
 * A track's timeline as the view a track node hands out (unnamed.Timeline): the clip lanes of the
 * track's TrackTimeline, the clip at a position, items applied to a lane and notes inserted into
 * the track's clips, together with the view state of the track's timeline (snapping, tools, zoom,
 * following playback) that a Timeline carries as a WarpMode2.
 */
public class TrackTimelineView implements Timeline {

  private final Track2 track;
  private TrackClipSource source;
  private final ToolSet toolSet = new ToolSet(0, 1, 2, 3, 4);
  private final BooleanProperty gridSnapping = new BooleanProperty(true);
  private final BooleanProperty followPlayback = new BooleanProperty(false);
  private final GridSnapSettings snapSettings = new GridSnapSettings(gridSnapping);
  private final TrackCopyOptions copyOptions = new TrackCopyOptions();
  private final ArrayMessageList observers = new ArrayMessageList();
  private final double zoom = 1.0;

  public TrackTimelineView(final Track2 track) {
    this.track = track;
  }

  /** The track's timeline model this view shows. */
  public TrackTimeline getTrackTimeline() {
    return track.getTimeline();
  }

  /** The clip lanes of the track's timeline: its clip lane first, then those beside it. */
  private List<ClipLane> clipLanes() {
    final List<ClipLane> lanes = new ArrayList<>();
    final TrackTimeline timeline = getTrackTimeline();
    if (timeline != null) {
      lanes.add(timeline.getClipLane());
      lanes.addAll(timeline.getLocator());
    }
    return lanes;
  }

  /** The clips of all the track's clip lanes. */
  private List<BaseClipEditor> clips() {
    final List<BaseClipEditor> clips = new ArrayList<>();
    for (final ClipLane lane : clipLanes()) {
      for (final Object clip : lane.getClips()) {
        if (clip instanceof BaseClipEditor) {
          clips.add((BaseClipEditor) clip);
        }
      }
    }
    return clips;
  }

  // Timeline

  /** A track's timeline starts at the start of the arrangement. */
  @Override
  public double getStartTime() {
    return 0.0;
  }

  /** Up to the end of the last clip of the track. */
  @Override
  public double getLength() {
    double end = getStartTime();
    for (final BaseClipEditor clip : clips()) {
      end = Math.max(end, clip.getEnd());
    }
    return end - getStartTime();
  }

  /** The whole track timeline plays: it is its own play range. */
  @Override
  public Timeline getPlayRange() {
    return this;
  }

  @Override
  public int getLaneCount() {
    return clipLanes().size();
  }

  @Override
  public TimelineLane getLane(final int index) {
    final List<ClipLane> lanes = clipLanes();
    return index >= 0 && index < lanes.size() ? new Lane(lanes.get(index), index) : null;
  }

  /** The clip of the track that lies at the position, or null. */
  @Override
  public Object lookup(final double position) {
    for (final BaseClipEditor clip : clips()) {
      if (position >= clip.getStart() && position < clip.getEnd()) {
        return clip;
      }
    }
    return null;
  }

  /** Attaches the clips among the items to the clip lane at laneIndex (the track's clip lane when there is no such lane). */
  @Override
  public void applyItems(final List items, final int laneIndex) {
    final List<ClipLane> lanes = clipLanes();
    if (lanes.isEmpty() || items == null) {
      return;
    }
    final ClipLane lane = laneIndex >= 0 && laneIndex < lanes.size() ? lanes.get(laneIndex) : lanes.get(0);
    for (final Object item : items) {
      if (item instanceof ClipEditorBase) {
        lane.attachClip((ClipEditorBase) item);
      }
    }
  }

  /** The clip the notes go to: the given one, else the track's clip at the offset. */
  private PaintTarget targetClip(final PaintTarget clip, final double offset) {
    if (clip != null) {
      return clip;
    }
    final Object found = lookup(offset);
    return found instanceof PaintTarget ? (PaintTarget) found : null;
  }

  @Override
  public void insertNotes(final ProjectDocument document, final OrderedMarker target, final OrderedMarker track,
      final PaintTarget clip, final double offset, final double baseOffset, final int slot, final int index,
      final boolean replace, final WarpMode2 warpMode, final double startBeat, final double endBeat,
      final boolean selected, final boolean relativeTiming, final Map parameters) {
    final PaintTarget into = targetClip(clip, offset);
    if (into != null) {
      into.insertNotes(target, track, offset, baseOffset, slot, index, selected, relativeTiming, null, startBeat,
          endBeat, parameters);
    }
  }

  /** Makes the insert final; unless replacing, the clip grows to hold the notes. */
  @Override
  public void commitNotes(final ProjectDocument document, final OrderedMarker target, final OrderedMarker track,
      final PaintTarget clip, final double offset, final double baseOffset, final int slot, final int index,
      final boolean replace, final WarpMode2 warpMode, final double startBeat, final double endBeat,
      final boolean selected, final boolean relativeTiming, final Map parameters) {
    final PaintTarget into = targetClip(clip, offset);
    if (into != null) {
      into.commitNotes(target, track, offset, baseOffset, slot, index, selected, !replace, relativeTiming, null,
          startBeat, endBeat, parameters);
    }
  }

  // WarpMode2: the view state of the track's timeline

  @Override
  public boolean isSnapEnabled() {
    return snapSettings.includesGrid() || snapSettings.objectSnapping();
  }

  /** A track's time runs left to right. */
  @Override
  public boolean isFlipped() {
    return false;
  }

  @Override
  public SnapSettings getSnapSettings() {
    return snapSettings;
  }

  @Override
  public Object gridSnapping() {
    return gridSnapping;
  }

  @Override
  public CopyOptions getCopyOptions() {
    return copyOptions;
  }

  /** The track as the source of its clips, made on first use. */
  @Override
  public ClipSource getSource() {
    if (source == null) {
      source = new TrackClipSource(track);
    }
    return source;
  }

  /** A track's timeline is no clip's: it has no clip item. */
  @Override
  public ClipItem getClipItem() {
    return null;
  }

  @Override
  public ToolSet getToolSet() {
    return toolSet;
  }

  @Override
  public Object getZoom() {
    return Double.valueOf(zoom);
  }

  @Override
  public TrackData getTrackData() {
    return track.getTrackData();
  }

  /** The group holding the track's clip lanes: the track's timeline. */
  @Override
  public com.drarovan.ramona.core.Group getClipGroup() {
    return getTrackTimeline();
  }

  /** What the view shows: the track's timeline. */
  @Override
  public Object getShape() {
    return getTrackTimeline();
  }

  @Override
  public boolean isFollowPlayback() {
    return followPlayback.getBoolValue();
  }

  @Override
  public void setFollowPlayback(final boolean follow) {
    followPlayback.setValue(Boolean.valueOf(follow));
  }

  @Override
  public Listenable followPlaybackProperty() {
    return followPlayback;
  }

  @Override
  public MessageList getObservers() {
    return observers;
  }

  /** The clip of the track the handle stands for: the clip itself when it is one of the track's, else null. */
  @Override
  public Context2 resolveClip(final Object clip) {
    for (final BaseClipEditor own : clips()) {
      if (own == clip) {
        return own;
      }
    }
    return null;
  }

  @Override
  public void addEventHandler(final EventHandler handler) {
    if (handler != null && !observers.contains(handler)) {
      observers.add(handler);
    }
  }

  @Override
  public void removeEventHandler(final EventHandler handler) {
    observers.remove(handler);
  }

  /** A clip lane of the track's timeline, by its index. */
  public static final class Lane implements TimelineLane {
    private final ClipLane lane;
    private final int index;

    Lane(final ClipLane lane, final int index) {
      this.lane = lane;
      this.index = index;
    }

    public ClipLane getClipLane() {
      return lane;
    }

    public int getIndex() {
      return index;
    }

    @Override
    public Object getFacet(final Class type) {
      if (type.isInstance(this)) {
        return this;
      }
      return type.isInstance(lane) ? lane : null;
    }

    @Override
    public boolean equals(final Object other) {
      return other instanceof Lane && ((Lane) other).lane == lane && ((Lane) other).index == index;
    }

    @Override
    public int hashCode() {
      return System.identityHashCode(lane) * 31 + index;
    }
  }

  /** The copy state of the track's timeline: source, target, time range and the item under the copy cursor. */
  static final class TrackCopyOptions implements CopyOptions {
    private double start;
    private double end;
    private Object source;
    private Context2 target;
    private Context2 currentItem;

    @Override
    public double getStart() {
      return start;
    }

    @Override
    public double getEnd() {
      return end;
    }

    @Override
    public void setTimeRange(final double start, final double end) {
      this.start = start;
      this.end = end;
    }

    @Override
    public void setSource(final Object source) {
      this.source = source;
    }

    public Object getSource() {
      return source;
    }

    @Override
    public void setTarget(final Context2 target) {
      this.target = target;
    }

    public Context2 getTarget() {
      return target;
    }

    @Override
    public Context2 getCurrentItem() {
      return currentItem;
    }

    @Override
    public void setCurrentItem(final Context2 item) {
      this.currentItem = item;
    }
  }
}
