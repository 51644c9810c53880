package com.drarovan.flt.widget.core.timeline;

import unnamed.CrossingSource;

/**
 * The clip a note timeline shows, seen as the source that its positions map through: the
 * crossings along the clip's time axis. (The clip-track widgets' view of a clip is
 * unnamed.ClipView; the two only share the name.)
 */
public interface ClipView extends CrossingSource {
}
