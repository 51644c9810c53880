package com.drarovan.flt.widget.core.timeline;

import java.util.function.Consumer;

import unnamed.CueMarker;

/**
 * Gives a cue marker the name committed in a text input, and repaints the ruler.
 */
final class CueMarkerNameListener implements Consumer<String> {
    final ClipMarker owner;
    final CueMarker marker;

    CueMarkerNameListener(ClipMarker owner, CueMarker marker) {
        this.owner = owner;
        this.marker = marker;
    }

    @Override
    public void accept(String name) {
        this.marker.setName(name);
        this.owner.repaint();
    }
}
