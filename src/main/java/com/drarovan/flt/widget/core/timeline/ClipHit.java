package com.drarovan.flt.widget.core.timeline;

import java.util.List;

/**
 * What a point hit in a note editor's clips: the clip in front and all clips under the point.
 */
public interface ClipHit
{
   Object getClip();

   List getClips();
}
