package com.drarovan.ramona.core;

/**
 * A source of objects that writes its items to a sink.
 */
public abstract class ObjectSource {
    protected ObjectSource() {
    }

    protected abstract void writeItems(ObjectSink target);

    /** Writes the items to the sink. */
    public final void writeTo(final ObjectSink target) {
        writeItems(target);
    }
}
