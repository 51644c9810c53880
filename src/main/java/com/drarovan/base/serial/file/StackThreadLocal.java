/*
 * Gives each thread its own stack, created on first use and seeded with the owning file's default
 * format.
 */
package com.drarovan.base.serial.file;

import java.util.Stack;

class StackThreadLocal extends ThreadLocal
{
    StackThreadLocal(AbstractSerialFile owner)
    {
        this.owner = owner;
    }

    protected Stack createStack()
    {
        Stack result = new Stack();
        // The owner's default format becomes the bottom entry, so a new thread's stack is never
        // empty on its first access.
        result.push(owner.getDefaultFormat());

        return result;
    }

    @Override
    protected Object initialValue()
    {
        return createStack();
    }

    final AbstractSerialFile owner;
}
