package com.drarovan.flt.widget.core.timeline;

/**
 * A cue marker ruler, as the timeline code reads it.
 */
public interface CueMarkerRuler {
}
