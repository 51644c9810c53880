/*
 * Product definition whose write step hands the message writer to the target ModuleDevice's
 * performWrite, so the device writes the content itself.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

class ChildMessageAction extends ProductDefinition {
    final ModuleDevice target;

    ChildMessageAction(final ModuleDevice target) {
        this.target = target;
    }

    @Override
    protected void write(final MessageWriter writeStream) {
        this.target.performWrite(writeStream);
    }
}
