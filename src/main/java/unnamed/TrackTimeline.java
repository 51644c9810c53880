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

  /** A timeline with its clip lane, a clip track in the unit of the time base. */
  public static TrackTimeline create(final TimeBase timeBase)
  {
    final TrackTimeline timeline = new TrackTimeline(timeBase);
    timeline.setClipLane(Track3.create(TimeUnitFormat.BEATS));
    return timeline;
  }

  public TimeBase getTimeBase()
  {
    return timeBase;
  }

  /** The timeline of the arrangement of the project the track timeline is in, or null outside a project. */
  public ArrangerTimeline getObject()
  {
    final Project project = findAncestor(Project.class);
    return project != null ? project.getTimeline() : null;
  }

  public Track2 getTrack()
  {
    return findAncestor(Track2.class);
  }

  /** The range tool of the timeline, made on first use. */
  public TimeRangeTool getRangeTool()
  {
    if (rangeTool == null) {
      rangeTool = new TimeRangeTool(this);
    }
    return rangeTool;
  }

  private TimeRangeTool rangeTool;

  public ClipLane getClipLane()
  {
    return clipLane;
  }

  /** Makes the lane the timeline's clip lane: it is attached to the timeline in place of the one before. */
  public void setClipLane(final ClipLane clipLane)
  {
    if (this.clipLane instanceof Group) {
      ((Group) this.clipLane).attach(null, null);
    }
    this.clipLane = clipLane;
    if (clipLane instanceof Group) {
      ((Group) clipLane).attach(CLIP_LANE, this);
    }
  }

  /** The key the clip lane is attached under. */
  public static final String CLIP_LANE = "clip_lane";

  /** Writes the clip lane. */
  @Override
  public void write(final com.drarovan.ramona.serial.DocumentWriter writer) throws com.drarovan.base.io.WriteException
  {
    super.write(writer);
    writer.writeObject(CLIP_LANE, (Group) clipLane);
  }

  /** Reads the clip lane into the timeline's own. */
  @Override
  public void readFrom(final com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException
  {
    super.readFrom(reader);
    reader.readInto(CLIP_LANE, (Group) clipLane);
  }

  /** The clip lane as the container of the timeline's clips. */
  public ClipLane getClipContainer()
  {
    return clipLane;
  }

  /**
   * The clip lanes placed beside the clip lane, each on the target of its locator (a copied
   * track takes them over by their locators; its clips come over through its clip lane).
   */
  public List<ClipLane> getLocator()
  {
    return Collections.unmodifiableList(extraClipLanes);
  }

  /** Adds a clip lane beside the clip lane. */
  public void addItem(final ClipLane lane)
  {
    if (lane != clipLane && !extraClipLanes.contains(lane)) {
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

  private final List<ArrangerAutomation> spans = new ArrayList<>();

  /** Adds the arrangement automation of a target to the timeline. */
  public void addSpan(final ArrangerAutomation automation)
  {
    spans.add(automation);
    automation.attach("arranger_automation", this);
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

  private final List<EventListener> eventListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

  private final Listenable eventList = new Listenable()
  {
    @Override
    public void addListener(final EventListener listener)
    {
      eventListeners.add(listener);
    }

    @Override
    public void removeListener(final EventListener listener)
    {
      eventListeners.remove(listener);
    }
  };

  /**
   * The events of the timeline as a lane watches them: its listeners are told of each event
   * inserted into or removed from the timeline, with the group that holds it (first) and the
   * event (second).
   */
  public Listenable getEventList()
  {
    return eventList;
  }

  private void fireEventsChanged(final Group owner, final Object child)
  {
    if (eventListeners.isEmpty()) {
      return;
    }
    final ValuePair3 change = new ValuePair3(this, owner, child);
    for (final EventListener listener : eventListeners) {
      listener.eventOccurred(change);
    }
  }

  @Override
  protected void notifyInserting(final Object key, final Group owner, final Object child, final int index)
  {
    super.notifyInserting(key, owner, child, index);
    fireEventsChanged(owner, child);
  }

  @Override
  protected void notifyRemoving(final Object key, final Group owner, final Object child, final int index, final boolean finish)
  {
    super.notifyRemoving(key, owner, child, index, finish);
    fireEventsChanged(owner, child);
  }

  @Override
  protected void notifyChildrenCleared(final Object key, final Group owner)
  {
    super.notifyChildrenCleared(key, owner);
    fireEventsChanged(owner, null);
  }
}
