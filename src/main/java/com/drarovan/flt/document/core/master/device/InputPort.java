package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;

import java.util.HashSet;
import java.util.Set;

import unnamed.Connectable;

/**
 * An input port of a grid module: the output that feeds it and the channels it is subscribed to.
 */
public class InputPort extends ModuleInput {
    private final Set channels = new HashSet();
    private OutputPort source;

    public InputPort(final String key) {
        super(key);
    }

    @Override
    public OutputPort getSource() {
        return source;
    }

    /** Feeds the port from the output; anything else that is not an output disconnects it. */
    @Override
    public void connect(final Connectable output) {
        source = output instanceof OutputPort ? (OutputPort) output : null;
    }

    /** True when the object is one of the port's ancestors. */
    public boolean isDescendantOf(final Object ancestor) {
        for (Group g = getParent(); g != null; g = g.getParent()) {
            if (g == ancestor) {
                return true;
            }
        }
        return false;
    }

    public void subscribe(final Object channel) {
        channels.add(channel);
    }

    public boolean isSubscribed(final Object channel) {
        return channels.contains(channel);
    }

    @Override
    public void reset() {
        super.reset();
        source = null;
        channels.clear();
    }
}
