package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.flt.document.core.iface.ParameterTarget;
import com.drarovan.ramona.core.Group;

/**
 * The timeline of a track: its clip lane and the automation lanes of its targets, in one time
 * base.
 */
public class TrackTimeline extends Group
{
  private final TimeBase timeBase;
  private final List<TimelineAutomationLane> automationLanes = new ArrayList<>();
  private ClipLane clipLane;
  private final List<ClipLane> extraClipLanes = new ArrayList<>();

  protected TrackTimeline(final TimeBase timeBase)
  {
    this.timeBase = timeBase;
  }

  public static TrackTimeline create(final TimeBase timeBase)
  {
    return new TrackTimeline(timeBase);
  }

  public TimeBase getTimeBase()
  {
    return timeBase;
  }

  public Track2 getTrack()
  {
    return findAncestor(Track2.class);
  }

  public ClipLane getClipLane()
  {
    return clipLane;
  }

  public void setClipLane(final ClipLane clipLane)
  {
    this.clipLane = clipLane;
  }

  /** The clip lane as the container of the timeline's clips. */
  public ClipLane getClipContainer()
  {
    return clipLane;
  }

  /** The clip lanes of the timeline: its clip lane first, then the lanes added beside it. */
  public List<ClipLane> getLocator()
  {
    final List<ClipLane> lanes = new ArrayList<>();
    if (clipLane != null) {
      lanes.add(clipLane);
    }
    lanes.addAll(extraClipLanes);
    return Collections.unmodifiableList(lanes);
  }

  /** Adds a clip lane: the first becomes the timeline's clip lane, later ones stand beside it. */
  public void addItem(final ClipLane lane)
  {
    if (clipLane == null) {
      clipLane = lane;
    } else if (lane != clipLane && !extraClipLanes.contains(lane)) {
      extraClipLanes.add(lane);
    }
  }

  public List getAutomationLanes()
  {
    return Collections.unmodifiableList(automationLanes);
  }

  public int getAutomationLaneCount()
  {
    return automationLanes.size();
  }

  public void addAutomationLane(final TimelineAutomationLane lane)
  {
    automationLanes.add(lane);
    lane.attach("automation_lanes", this);
  }

  /** Takes the lane off the timeline; with dispose it is disposed as well. */
  public void removeAutomationLane(final TimelineAutomationLane lane, final boolean dispose)
  {
    if (automationLanes.remove(lane)) {
      lane.attach(null, null);
      if (dispose) {
        lane.dispose();
      }
    }
  }

  /** The lane of the target, or null. */
  public TimelineAutomationLane findAutomationLane(final ParameterTarget target)
  {
    for (final TimelineAutomationLane lane : automationLanes) {
      if (lane.getTarget() != null && lane.getTarget().matches(target)) {
        return lane;
      }
    }
    return null;
  }
}
