package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackInsertionPointVisitor;

import unnamed.HeaderContext;
import unnamed.PasteTarget;

/**
 * Visitor for device clipboards: each method builds the paste for one kind of insertion point, or
 * returns null when that paste is not offered.
 */
public interface DeviceInsertionTarget extends ClipInsertionVisitor, TrackInsertionPointVisitor {

    PasteTarget createDrumPadPaste(DrumPadInsertionPoint point, HeaderContext context);

    PasteTarget createMixerChannelPaste(DrumMixerChannelInsertionPoint point, HeaderContext context);

    PasteTarget createChainListPaste(ChainListInsertionPoint point, HeaderContext context);

    PasteTarget createDeviceChainPaste(DeviceChainInsertionPoint point, HeaderContext context);
}
