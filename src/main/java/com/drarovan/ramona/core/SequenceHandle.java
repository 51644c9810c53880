package com.drarovan.ramona.core;

/**
 * A handle to a sequence, as expressions see it: the widget that shows the sequence and the
 * context of the model it belongs to.
 */
public class SequenceHandle extends Reference {

    public SequenceHandle(Object owner, Context2 context) {
        super(owner, context);
    }

    public Context2 getContext() {
        return (Context2) getKey();
    }
}
