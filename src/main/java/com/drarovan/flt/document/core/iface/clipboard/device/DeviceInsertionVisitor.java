/*
 * Routes the callbacks of device, track and clip insertion points to named visit methods, so an
 * implementer writes only the four abstract device methods here and the five abstract track and
 * clip methods of TrackInsertionVisitor. Each create method of DeviceInsertionTarget forwards one
 * to one to a visit method. Track header, track and clip callbacks are pinned to
 * TrackInsertionVisitor's defaults. Every method passes point and context on unchanged and returns
 * the visit method's Target3 as it is.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ArrangerTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ClipLauncherTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackInsertionVisitor;

import unnamed.HeaderContext;
import unnamed.Target3;

/**
 * Visitor for device insertion points under names of their own; the points dispatch to these
 * through the create methods of DeviceInsertionTarget. Track and clip points go to the track
 * visitor's methods.
 */
public interface DeviceInsertionVisitor extends DeviceInsertionTarget, TrackInsertionVisitor {

    /**
     * Reached only through createDeviceChainPaste below; whatever it returns, null included, is
     * what that create call yields.
     */
    Target3 visitDeviceChain(DeviceChainInsertionPoint point, HeaderContext context);

    Target3 visitDrumPad(DrumPadInsertionPoint point, HeaderContext context);

    Target3 visitDrumMixerChannel(DrumMixerChannelInsertionPoint point, HeaderContext context);

    Target3 visitChainList(ChainListInsertionPoint point, HeaderContext context);

    /**
     * Pure forwarding; a subclass that overrides this create method cuts visitDeviceChain off for
     * device chain points.
     */
    @Override
    default Target3 createDeviceChainPaste(DeviceChainInsertionPoint point, HeaderContext context) {
        return visitDeviceChain(point, context);
    }

    @Override
    default Target3 createDrumPadPaste(DrumPadInsertionPoint point, HeaderContext context) {
        return visitDrumPad(point, context);
    }

    @Override
    default Target3 createMixerChannelPaste(DrumMixerChannelInsertionPoint point, HeaderContext context) {
        return visitDrumMixerChannel(point, context);
    }

    @Override
    default Target3 createChainListPaste(ChainListInsertionPoint point, HeaderContext context) {
        return visitChainList(point, context);
    }

    /**
     * Uses the track visitor's default, so a header point ends in visitTrackHeader.
     */
    @Override
    default Target3 visitHeader(TrackHeaderInsertionPoint point, HeaderContext context) {
        return TrackInsertionVisitor.super.visitHeader(point, context);
    }

    /**
     * Picked for a track point in the clip launcher; the overload at the clip point below shares
     * the name, and the point's static type chooses between them.
     */
    @Override
    default Target3 visitClipLauncher(ClipLauncherTrackInsertionPoint point, HeaderContext context) {
        return TrackInsertionVisitor.super.visitClipLauncher(point, context);
    }

    @Override
    default Target3 visitArranger(ArrangerTrackInsertionPoint point, HeaderContext context) {
        return TrackInsertionVisitor.super.visitArranger(point, context);
    }

    /**
     * A clip point ends in visitClipLauncherClip, not visitClipLauncherTrack, even though both
     * arrive as visitClipLauncher.
     */
    @Override
    default Target3 visitClipLauncher(ClipLauncherClipInsertionPoint point, HeaderContext context) {
        return TrackInsertionVisitor.super.visitClipLauncher(point, context);
    }

    @Override
    default Target3 visitArranger(ArrangerClipInsertionPoint point, HeaderContext context) {
        return TrackInsertionVisitor.super.visitArranger(point, context);
    }
}
