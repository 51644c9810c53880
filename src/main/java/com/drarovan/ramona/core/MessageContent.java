package com.drarovan.ramona.core;

/**
 * Content of a message, written when the message is sent.
 */
public abstract class MessageContent extends UndoableAction {
    protected abstract void writeTo(MessageWriter writer);

    /** Writes the content to the writer. */
    public final void write(final MessageWriter writer) {
        writeTo(writer);
    }
}
