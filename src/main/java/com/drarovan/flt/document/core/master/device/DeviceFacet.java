package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.ChannelFacet;

/**
 * The facet of a channel that holds a device: what a device binding resolves to on a track.
 */
public class DeviceFacet implements ChannelFacet {

    public DeviceFacet() {
    }
}
