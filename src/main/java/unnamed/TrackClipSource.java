package unnamed;

import java.util.List;
import java.util.function.Consumer;

import com.drarovan.ramona.core.Context2;

/**
 * A track as the source of its clips: the clips of its arrangement lane and of its launcher
 * slots, the slot its note editors show, and the track's own place, lock and listeners. The
 * track's timeline (TrackTimelineView) answers this source from its getSource().
 */
public class TrackClipSource implements ClipSource
{
  private final Track2 track;

  /** The widget that shows the source (setOwner), or null. */
  private Object owner;

  private boolean selected;
  private boolean indicating;

  /** The clips selected in the source. */
  private final ArrayMessageList selections = new ArrayMessageList();

  /** The link flag of the source, made on first use. */
  private ObjectValueProperty flag;

  public TrackClipSource(final Track2 track)
  {
    this(track, null);
  }

  /**
   * The source of a track for the slot state of an editor opened on a clip of it: its note
   * editors show the slot's clip (null: the track's own choice).
   */
  public TrackClipSource(final Track2 track, final ClipSlotState slot)
  {
    this.track = track;
    this.slot = slot;
  }

  /** The slot state of the editor opened on a clip of the track, or null. */
  private final ClipSlotState slot;

  // ClipSource

  /** Where the track's clips start: the start of its first arrangement clip, 0 when it has none. */
  @Override
  public double getPosition()
  {
    double start = Double.MAX_VALUE;
    for (final Object clip : track.getClips()) {
      start = Math.min(start, ((ClipEditorBase) clip).getStartTime());
    }
    return start == Double.MAX_VALUE ? 0.0 : start;
  }

  /** The source changes with its track: listeners follow the track. */
  @Override
  public void addListener(final EventHandler listener)
  {
    track.addListener(listener);
  }

  @Override
  public void removeListener(final EventHandler listener)
  {
    track.removeListener(listener);
  }

  /**
   * The clip the track's note editors show: the clip of the slot they are opened in, else the clip of
   * the slot its note selection shows, else the clip the track plays.
   */
  @Override
  public Context2 getSelectedClip()
  {
    if (slot != null) {
      return slot.getCurrentContext();
    }
    final LauncherSlot slot = getShownSlot();
    if (slot != null && slot.getClip() != null) {
      return slot.getClip();
    }
    final Object active = track.getActiveClip();
    return active instanceof Context2 ? (Context2) active : null;
  }

  /** The track's track source, as the track's lookup finds it. */
  @Override
  public TrackSource getTrackSource()
  {
    return track.lookup(TrackSource.class);
  }

  @Override
  public void setOwner(final Object owner)
  {
    this.owner = owner;
  }

  /** The track's slots, counted from the index of its first slot. */
  @Override
  public ClipLayout getLayout()
  {
    return new ClipLayout()
    {
      @Override
      public Presentation getPresentation()
      {
        return owner instanceof Presentation ? (Presentation) owner : track.lookup(Presentation.class);
      }

      @Override
      public int getFirstIndex()
      {
        return track.getSlots().size() == 0 ? 0 : track.getSlots().getSlot(0).getIndex();
      }
    };
  }

  /** The clip-editing target of the track, as the track's lookup finds it. */
  @Override
  public ClipEditTarget getClipSlot()
  {
    return track.lookup(ClipEditTarget.class);
  }

  @Override
  public MessageList getSelections()
  {
    return selections;
  }

  /** The track's arrangement clip lane, which holds its clips. */
  @Override
  public Lane getRoot()
  {
    final ClipLane lane = track.getTimeline().getClipLane();
    return lane instanceof Lane ? (Lane) lane : null;
  }

  /** The track's arrangement clips by time. */
  @Override
  public ClipContents getClipContents()
  {
    return track.getClipSource().getClipContents();
  }

  @Override
  public ObjectValueProperty getFlag()
  {
    if (flag == null) {
      flag = new ObjectValueProperty(null);
    }
    return flag;
  }

  /** The track is taken up while it plays a launched clip. */
  @Override
  public boolean isBusy()
  {
    return track.hasLaunchedClip();
  }

  /** The slot state the source shows its clip in, else that of the track, as the track's lookup finds it. */
  @Override
  public ClipSlotState getSourceState()
  {
    return slot != null ? slot : track.lookup(ClipSlotState.class);
  }

  // Source

  @Override
  public String getName()
  {
    return track.getName();
  }

  @Override
  public String getDisplayName()
  {
    return track.getDisplayName();
  }

  @Override
  public Project getProject()
  {
    return track.getProject();
  }

  @Override
  public Project getRootTrack()
  {
    return getProject();
  }

  @Override
  public TrackBase getTrack()
  {
    return track;
  }

  /** The widget the source is tied to (setOwner), or null. */
  @Override
  public Object getOwner()
  {
    return owner;
  }

  @Override
  public TypedNode getNode()
  {
    return track;
  }

  /** The slot the track's note editors show (its note selection), -1 for none. */
  @Override
  public int getSlotIndex()
  {
    return track.getSelection().get();
  }

  /** A paste of the source starts at its shown slot (see HostContext.getFlags). */
  @Override
  public int getFlags()
  {
    return getSlotIndex();
  }

  @Override
  public boolean isLocked()
  {
    return track.isLocked();
  }

  /** The clips may go to a node that takes clips while the track is not locked. */
  @Override
  public boolean accepts(final TypedNode target)
  {
    return target != null && target.canAcceptClips() && !isLocked();
  }

  @Override
  public void select(final boolean selected)
  {
    this.selected = selected;
  }

  public boolean isSelected()
  {
    return selected;
  }

  /** Adds the clips of the track's launcher slots. */
  @Override
  public void collectInto(final List clips)
  {
    for (final LauncherSlot slot : track.getSlots().getAll()) {
      slot.collectInto(clips);
    }
  }

  @Override
  public void collectSlots(final List slots)
  {
    slots.addAll(track.getSlots().getAll());
  }

  @Override
  public <T> T findAncestor(final Class<T> type)
  {
    return track.getAncestor(type);
  }

  /** Sets up the clips of the track's launcher slots. */
  @Override
  public void configure(final Consumer<ClipEditorBase> setup)
  {
    for (final LauncherSlot slot : track.getSlots().getAll()) {
      slot.configure(setup);
    }
  }

  /** Running launches the shown slot; stopping stops what the track plays. */
  @Override
  public void setRunning(final boolean running)
  {
    if (running) {
      launch(true);
    } else {
      track.stop();
    }
  }

  // ContainerNode2 / NodeFacet / Labeled2

  /** The track's arrangement clips; for a slot's source, the clip the slot shows (as its note target). */
  @Override
  public ChildList getChildren()
  {
    final Clips children = new Clips();
    if (slot != null) {
      children.add(slot.getCurrentContext());
    } else {
      children.addAll(track.getClips());
    }
    return children;
  }

  @Override
  public boolean isEmpty()
  {
    if (!track.getClips().isEmpty()) {
      return false;
    }
    for (final LauncherSlot slot : track.getSlots().getAll()) {
      if (!slot.isEmpty()) {
        return false;
      }
    }
    return true;
  }

  /** A clip added goes onto the track's arrangement clip lane. */
  @Override
  public void addChild(final ContainerNode2 child)
  {
    if ((Object) child instanceof ClipEditorBase) {
      track.getTimeline().getClipLane().attachClip((ClipEditorBase) (Object) child);
    }
  }

  /** A clip removed leaves the track's arrangement clip lane, which releases its lanes. */
  @Override
  public void removeChild(final ContainerNode2 child)
  {
    final ClipLane lane = track.getTimeline().getClipLane();
    final int index = lane.getClips().indexOf(child);
    if (index >= 0 && lane instanceof ClipTrackBase) {
      ((ClipTrackBase) lane).removeEvent((TimedEvent) (Object) child, index, false);
    }
  }

  @Override
  public int getIndex()
  {
    return track.getIndex();
  }

  /** The number of group tracks the track is nested in. */
  @Override
  public int getDepth()
  {
    return track.getNestingLevel();
  }

  @Override
  public Object getParent()
  {
    return track.getParent();
  }

  @Override
  public NodeFacet.NodeContext getContext()
  {
    return track::getDocument;
  }

  @Override
  public <T> T getAncestor(final Class<T> type)
  {
    return track.getAncestor(type);
  }

  /** Launches the slot the track's note editors show. */
  @Override
  public void launch(final boolean quantized)
  {
    final LauncherSlot slot = getShownSlot();
    if (slot != null) {
      slot.launch(quantized);
    }
  }

  @Override
  public void startIndicating()
  {
    indicating = true;
  }

  @Override
  public void stopIndicating()
  {
    indicating = false;
  }

  public boolean isIndicating()
  {
    return indicating;
  }

  /** The source is enabled while the track holds clips. */
  @Override
  public boolean isEnabled()
  {
    return !isEmpty();
  }

  /** The launcher slot the track's note selection shows, or null. */
  private LauncherSlot getShownSlot()
  {
    return track.getSlots().getSlotAt(getSlotIndex());
  }

  /** The children of the source: the track's clips. */
  private static final class Clips extends ArrayMessageList implements ChildList
  {
  }
}
