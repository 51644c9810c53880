package com.drarovan.ramona.core;

import unnamed.MeterSource;

/**
 * The context a track is edited in, as a value the track's views follow.
 */
public interface TrackContext extends MeterSource, unnamed.TrackContext {
}
