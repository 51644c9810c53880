package com.drarovan.flt.widget.core.timeline;

/**
 * How the tracks of an editor view are laid out.
 */
public interface TrackLayout {
}
