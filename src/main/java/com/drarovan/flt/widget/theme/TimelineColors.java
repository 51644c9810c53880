package com.drarovan.flt.widget.theme;

/**
 * The colours a theme gives timelines, held under "Timeline colors": among them those of playback.
 */
public interface TimelineColors {

   /** The colours of what shows playback on a timeline. */
   PlaybackColors getPlayback();
}
