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
 * A device clipboard visitor whose track and clip points go to the track visitor's own names
 * (visitTrackHeader, visitClipLauncherTrack, visitArrangerTrack, visitClipLauncherClip,
 * visitArrangerClip) rather than to the device target's create methods.
 */
public interface DeviceTrackInsertionVisitor extends DeviceInsertionTarget, TrackInsertionVisitor {

    /** A header point offers no paste unless the visitor says otherwise. */
    @Override
    default Target3 visitTrackHeader(TrackHeaderInsertionPoint point, HeaderContext context) {
        return null;
    }

    @Override
    default Target3 visitHeader(TrackHeaderInsertionPoint point, HeaderContext context) {
        return TrackInsertionVisitor.super.visitHeader(point, context);
    }

    @Override
    default Target3 visitClipLauncher(ClipLauncherTrackInsertionPoint point, HeaderContext context) {
        return TrackInsertionVisitor.super.visitClipLauncher(point, context);
    }

    @Override
    default Target3 visitArranger(ArrangerTrackInsertionPoint point, HeaderContext context) {
        return TrackInsertionVisitor.super.visitArranger(point, context);
    }

    @Override
    default Target3 visitClipLauncher(ClipLauncherClipInsertionPoint point, HeaderContext context) {
        return TrackInsertionVisitor.super.visitClipLauncher(point, context);
    }

    @Override
    default Target3 visitArranger(ArrangerClipInsertionPoint point, HeaderContext context) {
        return TrackInsertionVisitor.super.visitArranger(point, context);
    }
}
