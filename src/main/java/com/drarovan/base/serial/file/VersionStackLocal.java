package com.drarovan.base.serial.file;

import java.util.Stack;

/**
 * Gives each thread its own stack of the space reserved for metadata when writing, starting with
 * the owner's reserved space.
 */
class VersionStackLocal extends ThreadLocal {
    private final AbstractSerialFile owner;

    VersionStackLocal(final AbstractSerialFile owner) {
        this.owner = owner;
    }

    @Override
    protected Object initialValue() {
        final Stack result = new Stack();
        result.push(this.owner.getReservedSpace());
        return result;
    }
}
