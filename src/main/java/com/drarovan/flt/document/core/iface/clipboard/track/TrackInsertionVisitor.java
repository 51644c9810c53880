/*
 * Maps the generic callbacks of track and clip insertion points onto five abstract methods with
 * distinct names. visitClipLauncher and visitArranger are each overloaded by point type, and the
 * split sends tracks and clips apart: visitClipLauncherTrack against visitClipLauncherClip,
 * visitArrangerTrack against visitArrangerClip. Each default passes point and context through and
 * returns the implementer's Target3 unchanged.
 */
package com.drarovan.flt.document.core.iface.clipboard.track;

import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;

import unnamed.HeaderContext;
import unnamed.Target3;

/**
 * Visitor for track headers, tracks and their clips under names of their own; the track and clip
 * insertion points dispatch to these through the methods of the visitors it extends.
 */
public interface TrackInsertionVisitor extends TrackInsertionPointVisitor, ClipInsertionVisitor
{
    Target3 visitTrackHeader(TrackHeaderInsertionPoint point, HeaderContext context);

    Target3 visitClipLauncherTrack(ClipLauncherTrackInsertionPoint point, HeaderContext context);

    Target3 visitArrangerTrack(ArrangerTrackInsertionPoint point, HeaderContext context);

    Target3 visitClipLauncherClip(ClipLauncherClipInsertionPoint point, HeaderContext context);

    Target3 visitArrangerClip(ArrangerClipInsertionPoint point, HeaderContext context);

    /**
     * DeviceInsertionVisitor overrides this by calling this default, so a header point still ends
     * in visitTrackHeader there.
     */
    @Override
    default Target3 visitHeader(TrackHeaderInsertionPoint point, HeaderContext context)
    {
        return visitTrackHeader(point, context);
    }

    @Override
    default Target3 visitClipLauncher(ClipLauncherTrackInsertionPoint point, HeaderContext context)
    {
        return visitClipLauncherTrack(point, context);
    }

    @Override
    default Target3 visitArranger(ArrangerTrackInsertionPoint point, HeaderContext context)
    {
        return visitArrangerTrack(point, context);
    }

    /**
     * Same name as the track overload above; a ClipLauncherClipInsertionPoint argument selects
     * this one at compile time.
     */
    @Override
    default Target3 visitClipLauncher(ClipLauncherClipInsertionPoint point, HeaderContext context)
    {
        return visitClipLauncherClip(point, context);
    }

    @Override
    default Target3 visitArranger(ArrangerClipInsertionPoint point, HeaderContext context)
    {
        return visitArrangerClip(point, context);
    }
}
