/*
 * Supplies the FX selector's device id and an audio track type to the inherited
 * ChainSelectorTests.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

import java.util.UUID;

import unnamed.EntryKey;

public class FxSelectorTests extends ChainSelectorTests {

    @Override
    protected UUID getDeviceId() {
        return CoreDeviceRegistry.fxSelectorDeviceId;
    }

    @Override
    protected EntryKey getTrackType() {
        return EntryKey.AUDIO;
    }
}
