package com.drarovan.flt.widget.theme;

/**
 * The colours of what shows playback on a timeline: the playhead's.
 */
public interface PlaybackColors {

   PlayheadColors getPlayhead();
}
