package com.drarovan.flt.widget.core.timeline;

/**
 * A track owner, as the timeline code reads it.
 */
public interface TrackOwner {
    int getClipIndex();

    Object getClipView();

    Object getTheme();
}
