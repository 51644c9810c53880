/*
 * Records one value change on a node path so it can be undone and redone: undo sets the target
 * ProcessorCore back to originalValue, and redo sets it to newValue. Serialization writes the Mask
 * state first, then originalValue, then newValue. The stream constructor reads them back in that
 * same order through the subclass's readState, so a subclass must keep readState and writeState
 * symmetric.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;
import com.drarovan.ramona.core.ProcessorCore;
import com.drarovan.ramona.core.ProcessorHost;

import java.io.IOException;

import unnamed.Invariants;

public abstract class Source extends Mask {
    private final Object originalValue;
    private Object newValue;

    protected abstract Object readState(BinaryReader input, StateContext context) throws IOException;

    protected abstract void writeState(ByteOrderDataOutput output, Object value) throws IOException;

    protected Source(String nodePath, Object originalValue, Object newValue) {
        super(nodePath);
        this.originalValue = originalValue;
        this.newValue = newValue;
    }

    /**
     * readState is called here, while the superclass constructor is still running, so subclass
     * fields are not yet initialized; readState must not depend on them.
     */
    protected Source(BinaryReader stream, StateContext context) throws IOException {
        super(stream);
        originalValue = readState(stream, context);
        newValue = readState(stream, context);
    }

    @Override
    public void writeState(ByteOrderDataOutput output, StateContext context) throws IOException {
        super.writeState(output, context);
        writeState(output, originalValue);
        writeState(output, newValue);
    }

    @Override
    public void undo(ProcessorHost instanceRootObject, StateContext context) {
        // The root must be a ProcessorCore, or the cast throws ClassCastException.
        final ProcessorCore target = (ProcessorCore) instanceRootObject;
        assert Invariants.check(target != null);
        target.setValue(originalValue);
    }

    @Override
    public void redo(ProcessorHost instanceRootObject, StateContext context) {
        final ProcessorCore target = (ProcessorCore) instanceRootObject;
        assert Invariants.check(target != null);
        target.setValue(newValue);
    }

    public Object getOriginalValue() {
        return originalValue;
    }

    /**
     * Package-private; a null newValue fails the first assertion when assertions are enabled.
     */
    void setNewValue(Object newValue) {
        assert Invariants.check(newValue != null);
        assert Invariants.checkFalse(!newValue.equals(originalValue));
        this.newValue = newValue;
    }
}
