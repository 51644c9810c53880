package com.drarovan.ramona.core;

import unnamed.MessageList;

/**
 * A list of the model that views show: the clips or tracks of an owner, the packs of the package
 * manager. A track list also names its current track.
 */
public interface ListModel extends MessageList {

    /** The current track of a track list; null when the list has none. */
    Object getCurrentTrack();
}
