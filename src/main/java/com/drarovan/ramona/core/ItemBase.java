package com.drarovan.ramona.core;

import unnamed.Device;
import unnamed.DeviceLink;
import unnamed.ParamSet;

/**
 * An item of a device set. Items that stand for a device build it; a plain item builds none.
 */
public abstract class ItemBase implements Cloneable
{
  private final ParamSet parent;

  protected ItemBase()
  {
    this(null);
  }

  protected ItemBase(final ParamSet parent)
  {
    this.parent = parent;
  }

  /** The set that owns the item, or null. */
  public ParamSet getParentSet()
  {
    return parent;
  }

  /** A new device for the item; unsupported unless the item stands for a device. */
  public Device createDevice()
  {
    throw new IllegalStateException("item builds no device");
  }

  /** A link to the item's device; unsupported unless the item stands for a device. */
  public DeviceLink createDeviceLink()
  {
    throw new IllegalStateException("item builds no device link");
  }

  @Override
  public Object clone()
  {
    try {
      return super.clone();
    } catch (final CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
