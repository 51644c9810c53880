/*
 * Supplies the instrument selector's device id and an instrument track type to the inherited
 * ChainSelectorTests.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

import java.util.UUID;

import unnamed.EntryKey;

public class InstrumentSelectorTests extends ChainSelectorTests {

    @Override
    protected UUID getDeviceId() {
        return CoreDeviceRegistry.instrumentSelectorDeviceId;
    }

    @Override
    protected EntryKey getTrackType() {
        return EntryKey.INSTRUMENT;
    }
}
