/*
 * A session that handles insertions into audio lanes inside a clip.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import unnamed.HeaderContext;
import unnamed.Target3;

public interface ClipAudioLaneVisitor extends NoteContentsTarget
{
    Target3 visit(ClipAudioLaneInsertionPoint clipAudioLaneInsertionPoint, HeaderContext headerContext );
}
