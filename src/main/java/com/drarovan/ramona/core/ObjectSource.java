package com.drarovan.ramona.core;

/**
 * A source of objects that writes its items to a sink. It is also the undoable change of those
 * objects: begun on its target under a name, then committed.
 */
public abstract class ObjectSource extends UndoableAction {
    protected ObjectSource() {
    }

    protected abstract void writeItems(ObjectSink target);

    /** Writes the items to the sink. */
    public final void writeTo(final ObjectSink target) {
        writeItems(target);
    }
}
