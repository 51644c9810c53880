package com.drarovan.flt.app;

import unnamed.SelectionRoot;

/**
 * The roots the device chain slot and device layer selectors keep their selections under.
 */
public final class SelectionRoots
{
    private final NamedContext deviceChainSlotRoot = new NamedContext("device_chain_slot");
    private final NamedContext deviceLayerRoot = new NamedContext("device_layer");

    public SelectionRoot getDeviceChainSlotRoot()
    {
        return deviceChainSlotRoot;
    }

    public SelectionRoot getDeviceLayerRoot()
    {
        return deviceLayerRoot;
    }
}
