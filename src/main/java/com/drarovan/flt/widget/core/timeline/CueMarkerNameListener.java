package com.drarovan.flt.widget.core.timeline;

import unnamed.CueMarker;
import unnamed.EventListener;
import unnamed.Listenable;

/**
 * A cue marker's name as the value of a text input: the input shows it, and the name committed
 * there is the marker's (one step of the undo history), after which the ruler repaints.
 */
final class CueMarkerNameListener implements Listenable {
    final ClipMarker owner;
    final CueMarker marker;

    CueMarkerNameListener(ClipMarker owner, CueMarker marker) {
        this.owner = owner;
        this.marker = marker;
    }

    @Override
    public Object getValue() {
        return this.marker.getName();
    }

    @Override
    public boolean isSettable() {
        return true;
    }

    @Override
    public void setValue(Object name) {
        this.marker.setName((String) name);
        this.owner.repaint();
    }

    @Override
    public void addListener(EventListener listener) {
        this.marker.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        this.marker.removeListener(listener);
    }
}
