package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;
import com.drarovan.ramona.core.ProcessorHost;

import java.io.IOException;

/**
 * A change that can be undone and redone on the node at a path of a processor's state; its state
 * is written and read back starting with that path.
 */
public abstract class Mask {

    private final String nodePath;

    protected Mask(String nodePath) {
        this.nodePath = nodePath;
    }

    protected Mask(BinaryReader stream) throws IOException {
        this.nodePath = stream.readString();
    }

    public String getNodePath() {
        return nodePath;
    }

    public void writeState(ByteOrderDataOutput output, StateContext context) throws IOException {
        output.writeString(nodePath);
    }

    public abstract void undo(ProcessorHost instanceRootObject, StateContext context);

    public abstract void redo(ProcessorHost instanceRootObject, StateContext context);
}
