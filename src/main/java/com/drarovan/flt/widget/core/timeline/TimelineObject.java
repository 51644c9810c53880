package com.drarovan.flt.widget.core.timeline;

/**
 * An object placed on a track's timeline, such as a clip or an effect. It adds no members of its
 * own.
 */
public interface TimelineObject {
}
