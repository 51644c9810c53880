package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.clipboard.modulator.ModulatorGridInsertionPoint;

import java.util.List;

import unnamed.BaseTask;
import unnamed.DeviceSelectionPaste;
import unnamed.TrackException;

/**
 * Paste of a device selection at a point of a modulator grid. Subclasses insert the devices, now
 * (applyNow) or reporting through a callback (execute).
 */
public abstract class InsertionBase extends BaseTask {
  protected final DeviceSelectionPaste paste;
  protected final ModulatorGridInsertionPoint point;
  protected final List devices;

  protected InsertionBase(DeviceSelectionPaste paste, ModulatorGridInsertionPoint point, int flags) {
    super(paste, point, flags);
    this.paste = paste;
    this.point = point;
    this.devices = paste.getDevices();
  }

  /** Inserts the devices at once. */
  public abstract void applyNow();

  @Override
  protected void runStep() throws TrackException {
    applyNow();
  }
}
