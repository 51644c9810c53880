/*
 * A session that handles insertions into a track's audio lanes.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import unnamed.HeaderContext;
import unnamed.Target3;

public interface TrackAudioLaneVisitor extends NoteContentsTarget
{
    Target3 visit(TrackAudioLaneInsertionPoint trackAudioLaneInsertionPoint, HeaderContext headerContext );
}
