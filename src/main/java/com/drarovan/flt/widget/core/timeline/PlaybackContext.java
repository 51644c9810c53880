package com.drarovan.flt.widget.core.timeline;

import unnamed.CellWidget;

/**
 * Type of the playback position widgets.
 */
public class PlaybackContext extends CellWidget {

    public static final PlaybackContext INSTANCE = new PlaybackContext("playback_context", 0);

    protected PlaybackContext(String name, int id) {
        super(name, id);
    }

    // Key, by name, of the property that references name.
    public Object getEventKey() {
        return "playback_position";
    }
}
