package unnamed;

import java.util.UUID;

import com.drarovan.ramona.core.Group;

/**
 * A device in a chain, as the views and stores see it: its uuid, its reported latency, the group
 * a window docks to, and the modulation sources of its target and region.
 */
public abstract class Device extends ModelObject
{
  private UUID uuid = UUID.randomUUID();
  private int latency;
  private Group target;
  private Object targetSource;
  private Object regionSource;

  protected Device()
  {
  }

  public UUID getUuid()
  {
    return uuid;
  }

  public void setUuid(final UUID uuid)
  {
    this.uuid = uuid;
  }

  /** The latency the device reports, in samples. */
  public int getLatency()
  {
    return latency;
  }

  public void setLatency(final int latency)
  {
    this.latency = latency;
  }

  /** The group a device window docks to: the device's own target, or the device itself. */
  public Group getTarget()
  {
    return target != null ? target : this;
  }

  public void setTarget(final Group target)
  {
    this.target = target;
  }

  public Object getTargetSource()
  {
    return targetSource;
  }

  public Object getRegionSource()
  {
    return regionSource;
  }

  public void setSources(final Object targetSource, final Object regionSource)
  {
    this.targetSource = targetSource;
    this.regionSource = regionSource;
  }

  /** The nearest ancestor of the device of the given type, or null. */
  public <T> T findObject(final Class<T> type)
  {
    return findAncestor(type);
  }

  /** True when the device is the object or docks to it. */
  public boolean refersTo(final Object object)
  {
    return object == this || object == target;
  }

  public Device asDeviceBase()
  {
    return this;
  }

  private final DeviceWindowConfig config = new DeviceWindowConfig();

  /** Where the device's editor window opens. */
  public DeviceWindowConfig getConfig()
  {
    return config;
  }

  /** The crash report the engine left for the device; null while the engine has reported none. */
  private java.io.File engineCrashReport;

  public java.io.File findEngineCrashReport()
  {
    return engineCrashReport;
  }
}
