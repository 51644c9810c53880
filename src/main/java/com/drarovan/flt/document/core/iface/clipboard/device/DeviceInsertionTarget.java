/*
 * Combines the clip and track insertion visitors with four device-specific factory methods, for
 * drum pads, drum mixer channels, chain lists and device chains. Every track or clip visit
 * forwards to a matching create method. An implementer can therefore override either the visit
 * name or the create name, and whichever is overridden decides the result for that point kind.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ArrangerTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ClipLauncherTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackInsertionPointVisitor;

import unnamed.HeaderContext;
import unnamed.Target3;

public interface DeviceInsertionTarget extends ClipInsertionVisitor, TrackInsertionPointVisitor {

    /**
     * Implementers declare PasteTarget as the return type, which must be a subtype of Target3 for
     * those overrides to compile. Returning null means the point rejects the paste.
     */
    Target3 createDrumPadPaste(DrumPadInsertionPoint point, HeaderContext context);

    /**
     * BaseDeviceClipboard returns null here. DeviceListClipboard accepts only the mixer channel of
     * the layers' shared attachment.
     */
    Target3 createMixerChannelPaste(DrumMixerChannelInsertionPoint point, HeaderContext context);

    /**
     * Implementers return null when the chain list already holds any pasted item.
     */
    Target3 createChainListPaste(ChainListInsertionPoint point, HeaderContext context);

    /**
     * DeviceListClipboard returns null for on-track points. DeviceClipboard handles both on-track
     * and off-track points.
     */
    Target3 createDeviceChainPaste(DeviceChainInsertionPoint point, HeaderContext context);

    // Track and clip points under the create names some device clipboards use; by default these
    // offer no paste.

    default Target3 createHeaderPaste(TrackHeaderInsertionPoint point, HeaderContext context) {
        return null;
    }

    default Target3 createClipLauncherTrackPaste(ClipLauncherTrackInsertionPoint point, HeaderContext context) {
        return null;
    }

    default Target3 createArrangerTrackPaste(ArrangerTrackInsertionPoint point, HeaderContext context) {
        return null;
    }

    default Target3 createClipLauncherClipPaste(ClipLauncherClipInsertionPoint point, HeaderContext context) {
        return null;
    }

    default Target3 createArrangerClipPaste(ArrangerClipInsertionPoint point, HeaderContext context) {
        return null;
    }

    /**
     * DeviceClipboard and DeviceListClipboard override visitHeader directly, so for them
     * createHeaderPaste is never reached through this path.
     */
    @Override
    default Target3 visitHeader(TrackHeaderInsertionPoint point, HeaderContext context) {
        return createHeaderPaste(point, context);
    }

    /**
     * BaseDeviceClipboard overrides both visitClipLauncher methods to return null, so its
     * subclasses bypass these create defaults.
     */
    @Override
    default Target3 visitClipLauncher(ClipLauncherTrackInsertionPoint point, HeaderContext context) {
        return createClipLauncherTrackPaste(point, context);
    }

    /**
     * BaseDeviceClipboard overrides both visitArranger methods to return null, so
     * createArrangerTrackPaste is not reached through them.
     */
    @Override
    default Target3 visitArranger(ArrangerTrackInsertionPoint point, HeaderContext context) {
        return createArrangerTrackPaste(point, context);
    }

    @Override
    default Target3 visitClipLauncher(ClipLauncherClipInsertionPoint point, HeaderContext context) {
        return createClipLauncherClipPaste(point, context);
    }

    @Override
    default Target3 visitArranger(ArrangerClipInsertionPoint point, HeaderContext context) {
        return createArrangerClipPaste(point, context);
    }
}
