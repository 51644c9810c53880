/*
 * Names the members of a container device through one shared Ids object. Each MemberId is built
 * once from its string name when that object is made, and every accessor hands back the stored
 * field, so all callers of instance get the identical object for a given member. The class
 * implements the six id interfaces it lists, and wrap passes a node through unchanged.
 */
package unnamed;

import com.drarovan.ramona.core.TreeNode;

/**
 * The members of a container device: its child lists, ports, flags, events and recorded
 * operations, each named by one MemberId shared by all instances.
 */
public final class Ids implements BaseIds, NodeIds, TrackIds, GroupIds, DeviceIds, ContainerIds
{
  /**
   * Made once when the class is initialized; the private constructor leaves no other way to get an
   * Ids, so each member id below exists once.
   */
  public static final Ids instance = new Ids();

  /**
   * The string given to each MemberId is the member's name in lower case with underscores; for
   * example, audioChildren is named audio_children.
   */
  private final MemberId children = new MemberId("children");
  private final MemberId audioChildren = new MemberId("audio_children");
  private final MemberId noteChildren = new MemberId("note_children");
  private final MemberId clipChildren = new MemberId("clip_children");
  private final MemberId modulatorChildren = new MemberId("modulator_children");
  private final MemberId drumChildren = new MemberId("drum_children");
  /**
   * Device and port members: the main and primary devices, and the primary, input and output
   * ports.
   */
  private final MemberId mainDevice = new MemberId("main_device");
  private final MemberId primaryDevice = new MemberId("primary_device");
  private final MemberId primaryPort = new MemberId("primary_port");
  private final MemberId inputPort = new MemberId("input_port");
  private final MemberId outputPort = new MemberId("output_port");
  private final MemberId enabled = new MemberId("enabled");
  private final MemberId bypassed = new MemberId("bypassed");
  private final MemberId active = new MemberId("active");
  private final MemberId changed = new MemberId("changed");
  private final MemberId deleted = new MemberId("deleted");
  private final MemberId parameterTracker = new MemberId("parameter_tracker");
  /**
   * Members named after list operations (insert, remove, reorder, set at an index or over a
   * range), which name recorded operations rather than stored children.
   */
  private final MemberId insertItem = new MemberId("insert_item");
  private final MemberId removeItem = new MemberId("remove_item");
  private final MemberId clipStream = new MemberId("clip_stream");
  private final MemberId reorderItems = new MemberId("reorder_items");
  private final MemberId slotClips = new MemberId("slot_clips");
  private final MemberId recordedClips = new MemberId("recorded_clips");
  private final MemberId refresh = new MemberId("refresh");
  private final MemberId selectedIndex = new MemberId("selected_index");
  private final MemberId insertAll = new MemberId("insert_all");
  private final MemberId removeAll = new MemberId("remove_all");
  private final MemberId insertChild = new MemberId("insert_child");
  private final MemberId insertItems = new MemberId("insert_items");
  private final MemberId setItemAt = new MemberId("set_item_at");
  private final MemberId setRange = new MemberId("set_range");
  private final MemberId disableRecording = new MemberId("disable_recording");
  private final MemberId suspend = new MemberId("suspend");

  /**
   * Empty: all state lives in the field initializers, which run when this constructor runs, and
   * that happens only for instance.
   */
  private Ids()
  {
  }

  /** The typed view of node; a container node is its own typed view. */
  public Object wrap(final Object node)
  {
    // Returns its argument as it is, with no wrapping, copy or type check, so a null node gives
    // null.
    return node;
  }

  /**
   * Each accessor returns the stored field rather than a new MemberId, so two calls to children()
   * give the same object.
   */
  public MemberId children()
  {
    return children;
  }

  public MemberId audioChildren()
  {
    return audioChildren;
  }

  public MemberId noteChildren()
  {
    return noteChildren;
  }

  public MemberId clipChildren()
  {
    return clipChildren;
  }

  public MemberId modulatorChildren()
  {
    return modulatorChildren;
  }

  public MemberId drumChildren()
  {
    return drumChildren;
  }

  public MemberId mainDevice()
  {
    return mainDevice;
  }

  public MemberId primaryDevice()
  {
    return primaryDevice;
  }

  public MemberId primaryPort()
  {
    return primaryPort;
  }

  public MemberId inputPort()
  {
    return inputPort;
  }

  public MemberId outputPort()
  {
    return outputPort;
  }

  public MemberId enabled()
  {
    return enabled;
  }

  public MemberId bypassed()
  {
    return bypassed;
  }

  public MemberId active()
  {
    return active;
  }

  public MemberId changed()
  {
    return changed;
  }

  public MemberId deleted()
  {
    return deleted;
  }

  public MemberId parameterTracker()
  {
    return parameterTracker;
  }

  public MemberId insertItem()
  {
    return insertItem;
  }

  public MemberId removeItem()
  {
    return removeItem;
  }

  /**
   * The clip and item operation members follow the same pattern: the getter name matches the
   * field, and the id's name is its underscored form.
   */
  public MemberId clipStream()
  {
    return clipStream;
  }

  public MemberId reorderItems()
  {
    return reorderItems;
  }

  public MemberId slotClips()
  {
    return slotClips;
  }

  public MemberId recordedClips()
  {
    return recordedClips;
  }

  public MemberId refresh()
  {
    return refresh;
  }

  public MemberId selectedIndex()
  {
    return selectedIndex;
  }

  public MemberId insertAll()
  {
    return insertAll;
  }

  public MemberId removeAll()
  {
    return removeAll;
  }

  public MemberId insertChild()
  {
    return insertChild;
  }

  public MemberId insertItems()
  {
    return insertItems;
  }

  public MemberId setItemAt()
  {
    return setItemAt;
  }

  public MemberId setRange()
  {
    return setRange;
  }

  public MemberId disableRecording()
  {
    return disableRecording;
  }

  /**
   * The last member. Adding a member takes a final field built with its MemberId name and an
   * accessor of this form.
   */
  public MemberId suspend()
  {
    return suspend;
  }
}
