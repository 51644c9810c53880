/*
 * Product definition that, when written, passes the writer and its stored item list to the owner's
 * write. The list is held by reference, so changes made to it before writing show up in the
 * output.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.Owner;
import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

import java.util.List;

class ListAction extends ProductDefinition {
    final List items;

    final Owner owner;

    ListAction(final Owner owner, final List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    protected void write(final MessageWriter writeStream) {
        this.owner.write(writeStream, this.items);
    }
}
