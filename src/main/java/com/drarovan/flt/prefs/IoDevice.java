package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventListener;

/**
 * An audio or MIDI device of the system as the preferences know it: its name and the identifier
 * it is found by again. Listeners bound to the identifier hear each change of it.
 */
public class IoDevice extends Group implements Context2 {

    String name;
    String identifier = "";

    private final List<EventListener> identifierListeners = new ArrayList<>();

    public IoDevice() {
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(final String value) {
        if (value == null ? identifier != null : !value.equals(identifier)) {
            identifier = value;
            for (final EventListener l : new ArrayList<>(identifierListeners))
                l.eventOccurred(value);
        }
    }

    /** Takes the identifier as typed: stored as given, without telling the listeners. */
    public void setIdentifierText(final String value) {
        identifier = value;
    }

    public void bindIdentifier(final EventListener listener) {
        identifierListeners.add(listener);
    }

    /** Binds the listener as bindIdentifier does, for listeners that follow an expression. */
    public void setIdentifierExpression(final EventListener listener) {
        identifierListeners.add(listener);
    }
}
