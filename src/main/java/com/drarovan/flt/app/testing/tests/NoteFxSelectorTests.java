/*
 * Runs the inherited ChainSelectorTests against the note FX selector device on an instrument track
 * by supplying that device id and track type.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

import java.util.UUID;

import unnamed.EntryKey;

public class NoteFxSelectorTests extends ChainSelectorTests {
  @Override
  protected UUID getDeviceId() {
    return CoreDeviceRegistry.NOTE_FX_SELECTOR_DEVICE_ID;
  }

  @Override
  protected EntryKey getTrackType() {
    return EntryKey.INSTRUMENT;
  }
}
