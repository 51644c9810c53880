package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the device stores: the profiles of the devices in use, one spec per kind of device, the
 * input and output ports, and the nodes that hold per-port settings. Inserts and removals go
 * through the do-methods, which subclasses extend.
 */
public abstract class DeviceStoreBase extends DriverGroup
{
  /** The member the profiles are attached under. */
  private static final String PROFILES = "profiles";

  private final List<ProfileDevice> profiles = new ArrayList<>();
  private final List<DeviceSpec> slots = new ArrayList<>();
  private final List<ParamSpec> inputs = new ArrayList<>();
  private final List<ParamSpec> outputs = new ArrayList<>();
  private final List<ParamNode> paramNodes = new ArrayList<>();
  private boolean initialized;
  private boolean groupingEnabled = true;
  private boolean pendingDevices;
  private boolean replacing;
  /** Whether the store is active. */
  protected boolean enabled;
  private DeviceOwner owner;

  protected DeviceStoreBase()
  {
  }

  protected void initializeContent()
  {
    profiles.clear();
    slots.clear();
    clearParams();
    paramNodes.clear();
  }

  protected void setup()
  {
    initialized = true;
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  /** The owner of the store, which runs the device service; null while it has none. */
  public DeviceOwner getOwner()
  {
    return owner;
  }

  /** Attaches the store to its owner; null detaches it. */
  public void attach(final DeviceOwner owner)
  {
    this.owner = owner;
  }

  /** A store is attached while it has an owner. */
  @Override
  public boolean isAttached()
  {
    return owner != null;
  }

  // ---- profiles and device specs ----

  public List<ProfileDevice> getProfiles()
  {
    return profiles;
  }

  public List<DeviceSpec> getSlots()
  {
    return slots;
  }

  public int getDefaultIndex()
  {
    return profiles.size();
  }

  public void insertSlot(final ProfileDevice profile, final int index)
  {
    doInsertSlot(profile, index, true);
  }

  public void setSlotActive(final ProfileDevice profile, final boolean active)
  {
    profile.setActive(active);
  }

  protected void doInsertSlot(final ProfileDevice profile, final int index, final boolean active)
  {
    profiles.add(Math.max(0, Math.min(index, profiles.size())), profile);
    profile.setParent(PROFILES, this);
    profile.setActive(active);
  }

  @Override
  public int indexOf(final Object device)
  {
    return profiles.indexOf(device);
  }

  @Override
  public void removeDevice(final ProfileDevice device, final boolean dispose)
  {
    profiles.remove(device);
    device.setParent(null, null);
    if (dispose) {
      device.setClosing(true);
    }
    scheduleUpdate();
  }

  protected void buildSlotAt(final ProfileDevice profile, final int index)
  {
    insertSlot(profile, index);
  }

  protected void addDeviceSpec(final DeviceSpec spec)
  {
    slots.add(spec);
  }

  protected void setDeviceSpecActive(final DeviceSpec spec, final boolean active)
  {
    spec.setActive(active);
  }

  public boolean isGroupingEnabled()
  {
    return groupingEnabled;
  }

  public void setGroupingEnabled(final boolean groupingEnabled)
  {
    this.groupingEnabled = groupingEnabled;
  }

  /** Whether found devices are still waiting for a slot. */
  public boolean hasPendingDevices()
  {
    return pendingDevices;
  }

  protected void setPendingDevices(final boolean pendingDevices)
  {
    this.pendingDevices = pendingDevices;
  }

  protected void setActive(final boolean active)
  {
    if (enabled != active) {
      enabled = active;
      onActiveChanged(active);
    }
  }

  protected void onActiveChanged(final boolean active)
  {
  }

  // ---- ports ----

  public List<ParamSpec> getInputs()
  {
    return inputs;
  }

  public List<ParamSpec> getOutputs()
  {
    return outputs;
  }

  private List<ParamSpec> listOf(final ParamSpec param)
  {
    return param.isOutput() ? outputs : inputs;
  }

  /** Starts replacing the ports: every port is removed, then finishRemove, then the additions. */
  protected void beginReplace()
  {
    replacing = true;
    for (final ParamSpec param : new ArrayList<>(inputs)) {
      removeParam(param, inputs.indexOf(param));
    }
    for (final ParamSpec param : new ArrayList<>(outputs)) {
      removeParam(param, outputs.indexOf(param));
    }
  }

  protected void finishRemove()
  {
    replacing = false;
  }

  public boolean isReplacing()
  {
    return replacing;
  }

  protected void addParam(final ParamSpec param)
  {
    insertParam(param, listOf(param).size());
  }

  public void insertParam(final ParamSpec param, final int index)
  {
    doInsertParam(param, index, true);
  }

  protected void doInsertParam(final ParamSpec param, final int index, final boolean active)
  {
    final List<ParamSpec> list = listOf(param);
    list.add(Math.max(0, Math.min(index, list.size())), param);
  }

  public void removeParam(final ParamSpec param, final int index)
  {
    doRemoveParam(param, index, true);
  }

  protected void doRemoveParam(final ParamSpec param, final int index, final boolean active)
  {
    listOf(param).remove(index);
  }

  protected void clearParams()
  {
    inputs.clear();
    outputs.clear();
  }

  /** Forgets every port and tells the subclass. */
  public void reset()
  {
    clearParams();
    onReset();
  }

  protected void onReset()
  {
  }

  // ---- per-port setting nodes ----

  public List<ParamNode> getParamNodes()
  {
    return paramNodes;
  }

  protected void addParamNode(final ParamNode node)
  {
    paramNodes.add(node);
  }
}
