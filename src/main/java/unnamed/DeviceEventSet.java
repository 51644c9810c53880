/*
 * Holds one shared descriptor of device parameters under id 0. Its ten member observers are made
 * once in the private constructor, each with its own name and an id from 1 up, and every accessor
 * returns the same stored observer. Callers reach the members only through the singleton, so each
 * member exists exactly once.
 */
package unnamed;

/**
 * Descriptor of the device parameters: the keys of their target device, enabled and active
 * properties and of the actions they record.
 */
public class DeviceEventSet extends Device2<Object>
{
  /**
   * The constructor is private and runs here once, at class load, so this is the only instance.
   */
  public static final DeviceEventSet INSTANCE = new DeviceEventSet();

  private final AtomObserver targetDevice;
  private final AtomObserver enabled;
  private final AtomObserver active;
  private final AtomObserver removeAction;
  private final AtomObserver insertAction;
  private final AtomObserver deleteAction;
  private final AtomObserver moveAction;
  private final AtomObserver renameAction;
  private final AtomObserver reorderAction;
  private final AtomObserver selectAction;

  private DeviceEventSet()
  {
    super("device_parameter", 0);
    // Member ids count up from 1 in declaration order, so each is distinct and none equals the
    // descriptor's own 0.
    targetDevice = member("target_device", 1);
    enabled = member("enabled", 2);
    active = member("active", 3);
    removeAction = member("remove", 4);
    insertAction = member("insert", 5);
    deleteAction = member("delete", 6);
    moveAction = member("move", 7);
    renameAction = member("rename", 8);
    reorderAction = member("reorder", 9);
    selectAction = member("select", 10);
  }

  /**
   * Every member is built the same way, owned by this descriptor with the same null, empty-array
   * and false arguments; only name and id differ.
   */
  private AtomObserver member(final String name, final int id)
  {
    return new AtomObserver(name, id, this, null, new Object[0], false);
  }

  public AtomObserver targetDeviceProperty()
  {
    return targetDevice;
  }

  public AtomObserver enabledProperty()
  {
    return enabled;
  }

  public AtomObserver activeProperty()
  {
    return active;
  }

  public AtomObserver removeAction()
  {
    return removeAction;
  }

  public AtomObserver insertAction()
  {
    return insertAction;
  }

  public AtomObserver deleteAction()
  {
    return deleteAction;
  }

  public AtomObserver moveAction()
  {
    return moveAction;
  }

  public AtomObserver renameAction()
  {
    return renameAction;
  }

  public AtomObserver reorderAction()
  {
    return reorderAction;
  }

  public AtomObserver selectAction()
  {
    return selectAction;
  }
}
