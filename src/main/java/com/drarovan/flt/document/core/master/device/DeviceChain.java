package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.device.NativeDeviceId;

import java.util.List;

import unnamed.ChainSlot;
import unnamed.Completion;
import unnamed.ParamSet;

/**
 * A chain of devices inside a track or a nested device: its devices in processing order, the
 * slots its devices expose, and the routing between them.
 */
public interface DeviceChain extends MasterDeviceChain, unnamed.DeviceChainRef, com.drarovan.ramona.core.Context2, DeviceInserter {

  /** The device the chain is nested in, or null for a track's chain. */
  ChainDevice getOwnerDevice();

  /** The track the chain lies in (also for a chain nested in a device), or null when detached. */
  unnamed.Track2 getTrack();

  DeviceSelection getSelection();

  /** The state of the chain's input, saved along with a device's links. */
  Object getInputSettings();

  NativeDeviceId getDeviceSettings();

  void insert(LayerDevice device, int index);

  void insertDevices(List devices, int index, boolean deferred, Completion completion);

  void moveDevices(List devices, int index, boolean deferred, Completion completion);

  void remove(ChainDevice device, boolean deferred);

  void addSlot(ChainSlot slot);

  /** Rebuilds the routing between the devices, after a device's direction or id changed. */
  void updateRouting();

  void refreshLayout();

  /**
   * Puts one device into the chain at index, as insertDevices does for a list; the callback hears
   * the device once it is in, or the error that stopped the insertion. The chain keeps its own
   * device selection, so select leaves it as it is.
   */
  @Override
  default void insertDevice(ChainDevice device, int index, boolean select, unnamed.Callback2 callback) {
    insertDevices(java.util.Collections.singletonList(device), index, false, callback == null ? null
        : new Completion() {
          @Override
          public void onSuccess() {
            callback.onResult(device);
          }

          @Override
          public void onFailure(Exception error) {
            callback.onError(error);
          }
        });
  }

  /** Where devices dropped onto the chain go: the chain itself. */
  default ParamSet getInsertionTarget() {
    return this;
  }

  /**
   * Hands each device of the chain to the callback, in processing order, each followed by the
   * devices nested in it.
   */
  default void visitDevices(java.util.function.Consumer callback) {
    for (int i = 0; i < size(); i++) {
      final Object device = getItemAt(i);
      callback.accept(device);
      if (device instanceof PluginDeviceBase) {
        ((PluginDeviceBase) device).visitDevices(callback);
      }
    }
  }

  /**
   * Records in the state what replacing one of the chain's devices by the new devices changes in the
   * chain: the devices it holds before the replace, in order, then the devices that come in.
   */
  default void captureReplaceState(final com.drarovan.ramona.core.LinkState state, final List newDevices,
      final boolean deferred) {
    final List devices = new java.util.ArrayList();
    for (int i = 0; i < size(); i++) {
      devices.add(getItemAt(i));
    }
    state.add(devices);
    state.add(new java.util.ArrayList(newDevices));
  }

  /** Hands each device of the chain and the devices nested in them to the callback. */
  default void visitNestedDevices(java.util.function.Consumer callback) {
    for (int i = 0; i < size(); i++) {
      final Object device = getItemAt(i);
      callback.accept(device);
      if (device instanceof PluginDeviceBase) {
        ((PluginDeviceBase) device).visitNestedDevices(callback);
      }
    }
  }
}
