/*
 * One-shot listener on a boolean dialog answer: when the new value is true it inserts the device
 * at the given track and slot through the application. In either case it then removes itself from
 * the answer, so it handles a single change only.
 */
package com.drarovan.flt.app;

import com.drarovan.flt.document.core.master.device.Device;

import unnamed.DialogAnswer;
import unnamed.ValueChangeListener;
import unnamed.ValueChangedEvent;

class ProjectValueListener implements ValueChangeListener {
  final FloatMainApplication owner;
  final Device device;
  final int trackIndex;
  final int slotIndex;
  final DialogAnswer callback;

  ProjectValueListener(FloatMainApplication owner, Device device, int trackIndex, int slotIndex, DialogAnswer callback) {
    this.owner = owner;
    this.device = device;
    this.trackIndex = trackIndex;
    this.slotIndex = slotIndex;
    this.callback = callback;
  }

  public void onValueChanged(ValueChangedEvent event) {
    if(((Boolean)event.getNewValue()).booleanValue()) {
      this.owner.insertDevice(this.device, this.trackIndex, this.slotIndex);
    }

    this.callback.removeListener(this);
  }

  public void eventOccurred(Object event) {
    this.onValueChanged((ValueChangedEvent)event);
  }
}
