/*
 * Callbacks a paste session implements to receive each kind of track point. Each point's doInsert
 * casts the session to this interface and calls the method matching the point's class.
 */
package com.drarovan.flt.document.core.iface.clipboard.track;

import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

public interface TrackInsertionPointVisitor extends Session
{
    Target3 visitHeader(TrackHeaderInsertionPoint trackHeaderInsertionPoint, HeaderContext headerContext);

    Target3 visitClipLauncher(ClipLauncherTrackInsertionPoint clipLauncherTrackInsertionPoint, HeaderContext headerContext);

    Target3 visitArranger(ArrangerTrackInsertionPoint arrangerTrackInsertionPoint, HeaderContext headerContext);
}
